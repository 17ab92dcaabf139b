package com.valmevex.helper;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	
	public static boolean detectConnection(Activity activity) {
		
	    boolean peviousWifi = false;
	    ConnectivityManager conMgr =  (ConnectivityManager) activity.getSystemService(activity.getApplicationContext().CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	        // Any active network of any type gives true. No active network gives false.
	        if (activeNetwork != null) {
	                peviousWifi = true;
	        }
	 
	    return peviousWifi;
	}


}

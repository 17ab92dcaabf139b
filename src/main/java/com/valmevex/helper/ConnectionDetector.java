/*
 * Reports whether the device has any active network, by asking the system connectivity service for
 * its active network info.
 */
package com.valmevex.helper;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	
	public static boolean detectConnection(Activity activity) {
		
	    boolean isConnected = false;
	    ConnectivityManager conMgr =  (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
	        // Non-null info counts as connected, whatever its connected state.
	        if (activeNetwork != null) {
	                isConnected = true;
	        }
	 
	    return isConnected;
	}


}

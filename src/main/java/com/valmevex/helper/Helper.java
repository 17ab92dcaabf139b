/*
 * Stateless utilities: loading a drawable by its resource name, scaling a pixel size by screen
 * density and size class, and computing the absolute difference between two H:MM times.
 */
package com.valmevex.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

public class Helper {

	public static Bitmap getBitmapUsingTagName(Context context, String tagName) {

		Resources res = context.getResources();
		// The name is resolved at run time against the app's own package, so it must match a
		// drawable file name without extension.
		return BitmapFactory.decodeResource(res,
				res.getIdentifier(tagName, "drawable", context.getPackageName()));
	}
	
	public static int getSizeAccToScreen(Context context, int inSizeByPixel) {

		int density = context.getResources().getDisplayMetrics().densityDpi;
		int size = inSizeByPixel;
		int screenLayout = context.getResources().getConfiguration().screenLayout;
		Log.e("DPI of Device", density+"");
		// Density bands scale the input: 120 dpi gives 3/4, 160 leaves it unchanged, 240 gives
		// 1.5x, 320 gives 2x, 480 gives 3x and 640 gives 4x; for example, 40 px at 240 dpi becomes
		// 60.
		if(density<=130){
			size=(size*3)/4;
		}else if(density>130 && density<=180){
			// size stays unchanged
		}
		else if(density>180 && density<=280){
			size=size+(size/2);
		}
		else if( density>280 && density<=360){
			size=size*2;
		}
		else if(density>360 && density<=540){
			size=size*3;
		}
		else if(density>540){
			size=size*4;
		}
		// Large and xlarge layouts scale the density-adjusted value again and show a toast with
		// the density; 40 px at 320 dpi on xlarge becomes 80, then 160.
		if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
			size=size+(size/2);
			Toast.makeText(context, "{DPI-"+density+"} {larg", Toast.LENGTH_SHORT).show();
		}
		if((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			size=size*2;
			Toast.makeText(context, "{DPI-"+density+"} {xlarg", Toast.LENGTH_SHORT).show();
		}
		return size;
	}
	
	public static String getTimeDifference_HH_MM(String time1, String time2){
		String[] time1Parts=time1.trim().split(":");
		String[] time2Parts=time2.trim().split(":");
		// Expects "H:MM" input; a non-numeric part makes parseInt throw NumberFormatException, and
		// a missing colon causes an index exception.
		long time1Minutes=Integer.parseInt(time1Parts[0])*60 + Integer.parseInt(time1Parts[1]);
		long time2Minutes=Integer.parseInt(time2Parts[0])*60 + Integer.parseInt(time2Parts[1]);
		long difference = 0;
		// Argument order does not matter: "09:30" and "11:05" give 95 minutes, returned as "1:35";
		// minutes are not zero-padded, so 65 minutes gives "1:5".
		if(time1Minutes > time2Minutes){
			difference = time1Minutes - time2Minutes;
		}else if(time2Minutes > time1Minutes){
			difference = time2Minutes - time1Minutes;
		}
		int hr = (int)difference/60;
		int min = (int) difference%60;
		return hr+":"+min;
	}
	
}

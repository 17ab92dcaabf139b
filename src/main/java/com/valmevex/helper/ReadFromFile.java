/*
 * Reads text files from the app's assets and reopens the file on every call. getLine scans to a
 * zero-based line, getNumOfLines counts lines, and getTokkensFromLine splits one fetched line.
 * Exceptions are swallowed, so callers get "" or 0 instead of an error.
 */
package com.valmevex.helper;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadFromFile {
	
	public static String getLine(Activity activity, int lineNo, String fileName) {
		
		String lineString="";
		InputStream is=null;
		InputStreamReader isr=null;
		BufferedReader br=null;
		try {
			is = activity.getResources().getAssets().open(fileName);
			isr =new InputStreamReader(is);
			br = new BufferedReader(isr);
			// Lines are zero-based. A lineNo past the end, a negative lineNo or an open failure
			// leaves the initial "".
			int lnNo = 0;
			String line;
			while((line = br.readLine()) != null) {
				if(lnNo == lineNo){
					lineString = line;
					break;
				}
				lnNo++;
			}
		} catch (Exception e) {
		}finally{
			// Closing in finally releases the streams even when reading fails; close errors are
			// ignored.
			try {
				if(isr!=null)
				isr.close();
				if(is!=null)
				is.close();
				if(br!=null)
				br.close();
			} catch (Exception e) {
			}
		}
		return lineString;
	}
	
	public static int getNumOfLines(Activity activity, String fileName) {
		
		int numOfLines=0;
		InputStream is=null;
		InputStreamReader isr=null;
		BufferedReader br=null;
		try {
			is = activity.getResources().getAssets().open(fileName);
			isr =new InputStreamReader(is);
			br = new BufferedReader(isr);
			String line = "";
			// Counts what readLine returns, so a final trailing newline adds no extra line.
			while((line = br.readLine()) != null) {
				numOfLines++;
			}
		} catch (Exception e) {
		}finally{
			try {
				if (isr != null)
	               isr.close();
	            if (is != null)
	               is.close();
	            if (br != null)
	               br.close();

			} catch (Exception e) {
			}
		}
		return numOfLines;
	}
	
	public static String[] getTokkensFromLine(Activity activity, String file, int lnNo, String separator) {
		// The separator is a regex, as in String.split, so a literal "|" must be escaped.
		return getLine(activity, lnNo, file).split(separator);
	}
}

/*
 * Checks delimited asset text files line by line. checkTokkens requires every line to split into
 * the expected number of fields, and checkDuplicat compares the trimmed first field of every pair
 * of lines. Both store the activity in the static field before calling getTokkens, which reads one
 * line through ReadFromFile, so that assignment must come first.
 */
package com.valmevex.helper;

import android.app.Activity;
import android.util.Log;

public class CheckTokkens {
	
	/**
	 * Holds the last activity passed to a public check; getTokkens depends on it being set.
	 */
	static Activity activity;
	
	public static boolean checkTokkens(Activity activity, String splitBy, String fileName, int tokkens){
		
		Log.e("", "Checking in file "+fileName);
		CheckTokkens.activity = activity;
		int numOfLines=ReadFromFile.getNumOfLines(activity, fileName);
		Log.e("", "Total Number of lines "+numOfLines);
		// An empty or unreadable file reports zero lines and so returns false rather than passing.
		boolean isRight=numOfLines>0;
		for(int i=0; i<numOfLines; i++){
			String[] tokkensArr = getTokkens(i, fileName, splitBy);
			// String.split drops trailing empty strings, so "a,b," split on "," counts as 2
			// tokens, not 3.
			if(tokkensArr.length!=tokkens){
				isRight=false;
				Log.e("Worng", "Line : "+(i+1)+"- Tokkens : "+tokkensArr.length);
			}
		}
		Log.e("", "Checking done.");
		return isRight;
	}

	public static boolean checkDuplicat(Activity activity, String splitBy, String fileName){
		
		Log.e("", "Checking duplicat........");
		CheckTokkens.activity = activity;
		int numOfLines=ReadFromFile.getNumOfLines(activity, fileName);
		boolean isDuplicat=false;
		for(int i=0; i<numOfLines; i++){
			String[] tokkensArr = getTokkens(i, fileName, splitBy);
			// Starting j at i and skipping i==j compares each pair once; for 3 lines the pairs are
			// (0,1), (0,2) and (1,2).
			for(int j=i; j<numOfLines; j++){
				if(i!=j){
					String[] tokkensArrJ = getTokkens(j, fileName, splitBy);
					String idI=tokkensArr[0];
					String idJ=tokkensArrJ[0];
					if(idI.trim().equals(idJ.trim())){
						isDuplicat=true;
						Log.e("Duplicat", i+" with "+j);
					}
				}
			}
		}
		Log.e("", "Checking done.");
		return isDuplicat;
	}

	private static String[] getTokkens(int lnNo, String fileName, String splitBy) {
		
		String line = ReadFromFile.getLine(activity, lnNo, fileName);
		// A line that could not be read comes back as "", which splits into one empty token.
		return line.split(splitBy);
	}
	
}

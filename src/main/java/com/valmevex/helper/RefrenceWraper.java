package com.valmevex.helper;

import android.app.Activity;
import android.content.Context;

/**
 * One shared holder for the sound setting, the sound player and the record store. Records are
 * string values kept in the app's shared preferences, so they survive a restart.
 */
public class RefrenceWraper {

	private static RefrenceWraper refrenceWraper;
	public SoundManager soundManager;
	/**
	 * 1 means sound on, 0 off.
	 */
	private int gameSound = 1;

	private RefrenceWraper(Context context) {
		soundManager = new SoundManager(context.getApplicationContext());
	}

	public static RefrenceWraper getRefrenceWraper(Context context) {
		if (refrenceWraper == null) {
			refrenceWraper = new RefrenceWraper(context);
		}
		return refrenceWraper;
	}

	public int getGameSound() {
		return gameSound;
	}

	public void setGameSound(int gameSound) {
		this.gameSound = gameSound;
	}

	public void addRecordStore(Activity activity, String key, String value) {
		activity.getSharedPreferences("RecordStore", Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	/**
	 * Returns null for a key that was never stored.
	 */
	public String getRecordStore(Activity activity, String key) {
		return activity.getSharedPreferences("RecordStore", Context.MODE_PRIVATE)
				.getString(key, null);
	}
}

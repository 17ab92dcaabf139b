package com.valmevex.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Plays the game's short sounds through one SoundPool, loaded once: 1 a click, 2 a right answer,
 * 3 a wrong answer. The sounds are res/raw/click, right and wrong of the app.
 */
public class SoundManager {

	private SoundPool soundPool;
	private int[] soundIds;

	public SoundManager(Context context) {
		soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		String[] names = { "click", "right", "wrong" };
		soundIds = new int[names.length];
		for (int i = 0; i < names.length; i++) {
			soundIds[i] = soundPool.load(context, context.getResources()
					.getIdentifier(names[i], "raw", context.getPackageName()), 1);
		}
	}

	public void playSound(int sound) {
		soundPool.play(soundIds[sound - 1], 1, 1, 1, 0, 1);
	}
}

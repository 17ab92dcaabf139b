/*
 * Exercises the launcher home screen under Robolectric: the buttons it shows, the records it
 * seeds, where each button leads, how the sound toggle is saved and restored, the double-back exit
 * and the offline guard. Each test builds its screen through AppTest.home(), which resolves the
 * manifest's launch intent. Results are read back from started intents, the shared record store,
 * background resource ids and the shadow sound pool. RefrenceWraper keeps one instance per
 * process, so screens built within one test share its SoundManager.
 */
package com.valmevex.gk.samanyagyanhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;

import com.valmevex.helper.RefrenceWraper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class HomeScreenTest extends AppTest {

	@Test
	public void startsFromLauncherIntent() throws Exception {
		HomeScreen home = home();
		StringBuilder shown = new StringBuilder("Home screen:");
		// Each of the seven buttons must be visible, and their labels are gathered into one
		// printed line such as "Home screen: [label] [label] ...".
		for (int id : new int[] { R.id.verbal, R.id.non_verbal, R.id.msg, R.id.sound, R.id.share,
				R.id.rate, R.id.facebook }) {
			Button button = (Button) home.findViewById(id);
			assertEquals(View.VISIBLE, button.getVisibility());
			shown.append(" [").append(button.getText()).append(']');
		}
		System.out.println(shown);
		RefrenceWraper store = RefrenceWraper.getRefrenceWraper(home);
		// A fresh launch is expected to have stored "0" under both progress keys; getRecordStore
		// returns null for a key that was never stored.
		assertEquals("0", store.getRecordStore(home, "quiz_storage"));
		assertEquals("0", store.getRecordStore(home, "practice_storage"));
		assertEquals(R.drawable.soundon_selector, background(home, R.id.sound));
	}

	@Test
	public void buttonsOpenScreensAndLinks() throws Exception {
		HomeScreen home = home();
		click(home, R.id.verbal);
		// getNextStartedActivity hands back intents in the order they were started, so each click
		// is checked right away, before the next click adds another intent.
		opened(home, QuizScreen.class);
		click(home, R.id.non_verbal);
		opened(home, PracticeScreen.class);
		click(home, R.id.msg);
		HelpScreen help = opened(home, HelpScreen.class);
		// All text in the help screen's content view must equal help_text, so the layout shows no
		// other text.
		assertEquals(help.getString(R.string.help_text),
				shadowOf((View) help.findViewById(android.R.id.content)).innerText());

		click(home, R.id.share);
		// Share goes through a chooser; the real send intent sits in EXTRA_INTENT, and its text is
		// share_game_line with the package name appended.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(home.getString(R.string.share_game_line) + "com.valmevex.gk.samanyagyanhindi",
				send.getStringExtra(Intent.EXTRA_TEXT));

		click(home, R.id.rate);
		assertEquals("market://details?id=com.valmevex.gk.samanyagyanhindi",
				shadowOf(home).getNextStartedActivity().getDataString());
		click(home, R.id.facebook);
		assertEquals("https://www.facebook.com/examplestudio/",
				shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void soundButtonTogglesStoresAndRestores() throws Exception {
		HomeScreen home = home();
		// sounds() reaches the private pool of the shared SoundManager; clearPlayed drops anything
		// played before the click under test.
		ShadowSoundPool sounds = sounds(home);
		sounds.clearPlayed();
		click(home, R.id.sound);
		// The click sound plays when sound is turned off but not when it is turned back on (see
		// below), so it follows the setting in force before the press.
		assertTrue(sounds.wasResourcePlayed(R.raw.click));
		assertEquals("0", RefrenceWraper.getRefrenceWraper(home).getRecordStore(home, "SOUND"));
		assertEquals(R.drawable.soundoff_selector, background(home, R.id.sound));

		// A second home() is a new activity in the same process; it must restore the off state
		// from the saved SOUND record, and it still plays through the same pool.
		HomeScreen restarted = home();
		assertEquals(R.drawable.soundoff_selector, background(restarted, R.id.sound));
		sounds.clearPlayed();
		click(restarted, R.id.sound);
		assertFalse(sounds.wasResourcePlayed(R.raw.click));
		assertEquals("1", RefrenceWraper.getRefrenceWraper(home).getRecordStore(home, "SOUND"));
		assertEquals(R.drawable.soundon_selector, background(restarted, R.id.sound));
	}

	@Test
	public void backTwiceWithinFiveSecondsExits() throws Exception {
		HomeScreen home = home();
		home.onBackPressed();
		assertFalse(home.isFinishing());
		// Advancing the main looper by five seconds lets the first press expire, so the next press
		// only arms the exit again and the third one finishes.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		home.onBackPressed();
		assertFalse(home.isFinishing());
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void offlineWarnsAndClicksOnlyToast() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HomeScreen home = home();
		assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
		// Clearing the toasts makes the next check see only the toast caused by the click, not the
		// one from startup.
		ShadowToast.reset();
		click(home, R.id.verbal);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
	}
}

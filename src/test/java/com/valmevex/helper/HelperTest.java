/*
 * Calls the helper classes directly, against a home screen and the shipped question file named by
 * R.string.filename, split on R.string.seprator. start() runs before each test, so every test gets
 * a fresh activity and both strings. The tests cover the token-count and duplicate checks, line
 * reading, density scaling, time differences, bitmap lookup by name and connectivity.
 */
package com.valmevex.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;

import com.valmevex.gk.samanyagyanhindi.HomeScreen;
import com.valmevex.gk.samanyagyanhindi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The helper library's public calls, on the app's home screen and its shipped question file. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	private Activity activity;
	private String file;
	private String seprator;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(HomeScreen.class).setup().get();
		file = activity.getString(R.string.filename);
		seprator = activity.getString(R.string.seprator);
	}

	@Test
	public void checkTokkensHoldsOnlyForSixTokensALine() {
		// Every line splits into exactly 6 tokens (question, four options, answer letter), so 6
		// passes and 5 fails; a missing file yields false instead of an exception.
		assertTrue(CheckTokkens.checkTokkens(activity, seprator, file, 6));
		assertFalse(CheckTokkens.checkTokkens(activity, seprator, file, 5));
		// On spaces the last line splits into 6 tokens, earlier lines into other counts.
		assertFalse(CheckTokkens.checkTokkens(activity, " ", file, 6));
		assertFalse(CheckTokkens.checkTokkens(activity, seprator, "missing.txt", 6));
	}

	@Test
	public void checkDuplicatFindsEqualFirstTokens() {
		// With the real separator the first tokens are whole questions, and none repeats.
		assertFalse(CheckTokkens.checkDuplicat(activity, seprator, file));
		// Split on spaces, the first tokens are first words, and several questions begin alike.
		assertTrue(CheckTokkens.checkDuplicat(activity, " ", file));
	}

	@Test
	public void readFromFileReadsLinesAndTokens() {
		// Lines are indexed from 0, so 44 is the last of the 45 and index 45 returns "" instead of
		// failing.
		assertEquals(45, ReadFromFile.getNumOfLines(activity, file));
		assertEquals("इंडिया गेट कहाँ स्थित है?#मुंबई#कोलकाता#नई दिल्ली#चेन्नई#C",
				ReadFromFile.getLine(activity, 44, file));
		assertEquals("", ReadFromFile.getLine(activity, 45, file));
		assertArrayEquals(new String[] { "भारत की राजधानी क्या है?", "मुंबई", "नई दिल्ली", "कोलकाता", "चेन्नई", "B" },
				ReadFromFile.getTokkensFromLine(activity, file, 0, seprator));
	}

	@Test
	public void sizeFollowsDensityThenScreenSize() {
		String[] qualifiers = { "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi", "large-mdpi", "xlarge-mdpi" };
		// Expected values are 100 scaled by density, for example 0.75 × 100 = 75 at ldpi; large
		// and xlarge at mdpi give 150 and 200, so screen size also scales.
		int[] sizes = { 75, 100, 150, 200, 300, 400, 150, 200 };
		for (int i = 0; i < qualifiers.length; i++) {
			RuntimeEnvironment.setQualifiers(qualifiers[i]);
			assertEquals(qualifiers[i], sizes[i], Helper.getSizeAccToScreen(RuntimeEnvironment.getApplication(), 100));
		}
	}

	@Test
	public void timeDifferenceIsAbsolute() {
		// The difference is absolute and minutes are not zero-padded: 9:05 to 10:50 is 105
		// minutes, shown as "1:45", and 10:00 back to 9:55 is "0:5".
		assertEquals("1:45", Helper.getTimeDifference_HH_MM("9:05", "10:50"));
		assertEquals("0:5", Helper.getTimeDifference_HH_MM("10:00", "9:55"));
	}

	@Test
	public void bitmapIsLoadedByDrawableName() {
		// The drawable is found by resource name; its decoded width is expected to be 16.
		Bitmap bitmap = Helper.getBitmapUsingTagName(activity, "right_corner_green");
		assertEquals(16, bitmap.getWidth());
	}

	@Test
	public void connectionIsDetected() {
		// Robolectric starts with an active network; clearing it makes detectConnection return
		// false.
		assertTrue(ConnectionDetector.detectConnection(activity));
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertFalse(ConnectionDetector.detectConnection(activity));
	}
}

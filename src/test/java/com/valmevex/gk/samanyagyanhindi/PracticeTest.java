/*
 * Covers practice mode, which practice() reaches through the home screen's non_verbal button. A
 * pick is judged at once, with a coloured background and a sound, and the option buttons are
 * locked until next is pressed. Next and previous wrap around the whole question file. Two back
 * presses save the position under practice_storage, and the next visit opens on that question.
 */
package com.valmevex.gk.samanyagyanhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmevex.helper.RefrenceWraper;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class PracticeTest extends AppTest {

	static PracticeScreen practice() throws Exception {
		HomeScreen home = home();
		click(home, R.id.non_verbal);
		return opened(home, PracticeScreen.class);
	}

	@Test
	public void picksAreMarkedAndLockedWithTheirSounds() throws Exception {
		PracticeScreen practice = practice();
		ShadowSoundPool sounds = sounds(practice);
		sounds.clearPlayed();
		assertEquals("भारत की राजधानी क्या है?", text(practice, R.id.questionOnVerbal));
		click(practice, R.id.secondButton);
		// A right pick turns green, plays the right sound, and makes the other options unclickable
		// until next.
		assertEquals(R.drawable.right_corner_green, background(practice, R.id.secondButton));
		assertTrue(sounds.wasResourcePlayed(R.raw.right));
		assertFalse(practice.findViewById(R.id.firstButton).isClickable());

		click(practice, R.id.next);
		assertTrue(practice.findViewById(R.id.firstButton).isClickable());
		click(practice, R.id.firstButton);
		// On a wrong pick the picked button turns red, the correct one (here the third) turns
		// green, and the rest keep the plain background.
		assertEquals(R.drawable.right_corner_red, background(practice, R.id.firstButton));
		assertEquals(R.drawable.right_corner_green, background(practice, R.id.thirdButton));
		assertEquals(R.drawable.right_corner, background(practice, R.id.secondButton));
		assertTrue(sounds.wasResourcePlayed(R.raw.wrong));
	}

	@Test
	public void nextAndPreviousWrapAroundTheFile() throws Exception {
		PracticeScreen practice = practice();
		// Previous on the first question wraps to the file's last line, the one HelperTest reads
		// at index 44.
		click(practice, R.id.previous);
		assertEquals("इंडिया गेट कहाँ स्थित है?", text(practice, R.id.questionOnVerbal));
		click(practice, R.id.next);
		assertEquals("भारत की राजधानी क्या है?", text(practice, R.id.questionOnVerbal));
	}

	@Test
	public void backTwiceSavesThePositionForTheNextVisit() throws Exception {
		PracticeScreen practice = practice();
		click(practice, R.id.next);
		click(practice, R.id.next);
		// The on-screen back button counts as the first of the two back presses, so onBackPressed
		// then finishes the screen.
		click(practice, R.id.back_button);
		assertFalse(practice.isFinishing());
		practice.onBackPressed();
		assertTrue(practice.isFinishing());
		// Two presses of next from the first question leave position 2, which is stored as "2" and
		// reopened by the next practice().
		assertEquals("2", RefrenceWraper.getRefrenceWraper(practice).getRecordStore(practice, "practice_storage"));
		assertEquals("भारत का राष्ट्रीय पक्षी कौन सा है?", text(practice(), R.id.questionOnVerbal));
	}
}

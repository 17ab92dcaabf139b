package com.valmevex.gk.samanyagyanhindi;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import com.valmevex.helper.RefrenceWraper;

import org.junit.Test;

public class HomeScreenTest extends AppTest {

	@Test
	public void startsFromLauncherIntent() throws Exception {
		HomeScreen home = home();
		StringBuilder shown = new StringBuilder("Home screen:");
		for (int id : new int[] { R.id.verbal, R.id.non_verbal, R.id.msg, R.id.sound, R.id.share,
				R.id.rate, R.id.facebook }) {
			Button button = (Button) home.findViewById(id);
			assertEquals(android.view.View.VISIBLE, button.getVisibility());
			shown.append(" [").append(button.getText()).append(']');
		}
		System.out.println(shown);
		RefrenceWraper store = RefrenceWraper.getRefrenceWraper(home);
		assertEquals("0", store.getRecordStore(home, "quiz_storage"));
		assertEquals("0", store.getRecordStore(home, "practice_storage"));
		assertEquals(R.drawable.soundon_selector, background(home, R.id.sound));
	}
}

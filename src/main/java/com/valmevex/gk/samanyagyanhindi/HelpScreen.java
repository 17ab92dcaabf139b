package com.valmevex.gk.samanyagyanhindi;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen opened from the home screen's Help button. It shows how the quiz and practice
 * modes are used.
 */
public class HelpScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_screen);
	}
}

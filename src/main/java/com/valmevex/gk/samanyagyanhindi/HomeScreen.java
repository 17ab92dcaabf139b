/*
 * Main menu. onCreate warns when the device is offline, fetches the shared RefrenceWraper and
 * starts loading an interstitial ad. initScreen then restores the saved sound setting and seeds
 * stored counters before wiring the buttons. Every click first plays the click sound if sound is
 * enabled, then acts only when a connection is present: it opens quiz, practice, help, share,
 * rating or web pages, or toggles and saves the sound setting. Back needs two presses within five
 * seconds, and the second press shows the interstitial if it has loaded before closing.
 */
package com.valmevex.gk.samanyagyanhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.valmevex.helper.CheckTokkens;
import com.valmevex.helper.ConnectionDetector;
import com.valmevex.helper.RefrenceWraper;

public class HomeScreen extends Activity {

	/**
	 * Loaded once in onCreate and shown only on the confirming back press, and only if loading has
	 * completed by then.
	 */
	private InterstitialAd interstitial;
	private RefrenceWraper refrenceWraper;
	private Button sound;
	private LinearLayout popup;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_screen);
		if (!ConnectionDetector.detectConnection(this))
			Toast.makeText(this, "Please Check Internet Connection",
					Toast.LENGTH_SHORT).show();
		refrenceWraper = RefrenceWraper.getRefrenceWraper(this);
		intrestial();
		initScreen();

	}

	void check() {
		// Passes the separator and file name resources that ExplianScreen.getTokkens uses, plus
		// the count 6, which is the number of fields each question line carries there.
		CheckTokkens.checkTokkens(this,
				getResources().getString(R.string.seprator),
				getResources().getString(R.string.filename), 6);
	}

	private void intrestial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	/**
	 * True during the five seconds after a first back press; a second press within that window
	 * exits.
	 */
	boolean isExit = false;

	@Override
	public void onBackPressed() {
		if (!isExit) {
			Toast.makeText(this, "Please click Back again to Exit ",
					Toast.LENGTH_SHORT).show();
			isExit = true;
			// The Handler is bound to the main thread's looper, so the reset runs on the same
			// thread as onBackPressed.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					isExit = false;
				}
			}, 5000);
		} else {

			if (interstitial.isLoaded()) {
				interstitial.show();
			}

			finish();
		}
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (refrenceWraper.getGameSound() == 1) {
				refrenceWraper.soundManager.playSound(1);
			}

			// Checked on every click, so while offline every button, including the sound toggle,
			// only shows a toast.
			if (ConnectionDetector.detectConnection(HomeScreen.this)) {

				if (v.getId() == R.id.verbal) {
					Intent intent = new Intent(HomeScreen.this,
							QuizScreen.class);
					startActivity(intent);

				} else if (v.getId() == R.id.non_verbal) {

					Intent intent = new Intent(HomeScreen.this,
							PracticeScreen.class);
					startActivity(intent);
				} else if (v.getId() == R.id.facebook) {

					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("https://www.facebook.com/examplestudio/"));
					startActivity(browserIntent);
				} else if (v.getId() == R.id.rate) {
					Intent browserIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName()));
					browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					browserIntent
							.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
									| Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					startActivity(browserIntent);
				} else if (v.getId() == R.id.sound) {

					// Toggles between 1 and 0 and stores the same value as text under "SOUND" so
					// initScreen can restore it. It also swaps the button image to match.
					if (refrenceWraper.getGameSound() == 1) {
						refrenceWraper.setGameSound(0);
						refrenceWraper.addRecordStore(HomeScreen.this,
								"SOUND", "0");
						sound.setBackgroundResource(R.drawable.soundoff_selector);
					}

					else {
						refrenceWraper.setGameSound(1);
						refrenceWraper.addRecordStore(HomeScreen.this,
								"SOUND", "1");
						sound.setBackgroundResource(R.drawable.soundon_selector);
					}

				} else if (v.getId() == R.id.msg) {
					Intent intent = new Intent(HomeScreen.this,
							HelpScreen.class);
					startActivity(intent);

				} else if (v.getId() == R.id.share) {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(
							Intent.EXTRA_TEXT,
							getResources().getString(R.string.share_game_line)
									+ getPackageName());
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent,
							"Share  To...."));
				}

			} else {
				Toast.makeText(HomeScreen.this,
						"Please Check Internet Connection", Toast.LENGTH_SHORT)
						.show();
			}
		}

	};

	private void initScreen() {
		sound = (Button) findViewById(R.id.sound);
		// A missing value means sound is on. Any stored value other than "0" also counts as on,
		// and a non-numeric value would make parseInt throw.
		String value = refrenceWraper.getRecordStore(this, "SOUND");
		if (value != null) {
			int val = Integer.parseInt(value);
			if (val == 0) {
				sound.setBackgroundResource(R.drawable.soundoff_selector);
				refrenceWraper.setGameSound(0);
			} else {
				sound.setBackgroundResource(R.drawable.soundon_selector);
				refrenceWraper.setGameSound(1);
			}
		} else {
			sound.setBackgroundResource(R.drawable.soundon_selector);
			refrenceWraper.setGameSound(1);
		}

		String valueQuiz = RefrenceWraper.getRefrenceWraper(this)
				.getRecordStore(this, "quiz_storage");
		String valuePractice = RefrenceWraper.getRefrenceWraper(this)
				.getRecordStore(this, "practice_storage");
		// Seeds both counters with "0" only when they are absent, so existing values survive each
		// return to the menu.
		if (valueQuiz == null) {
			RefrenceWraper.getRefrenceWraper(this).addRecordStore(this,
					"quiz_storage", "0");
		}
		if (valuePractice == null) {
			RefrenceWraper.getRefrenceWraper(this).addRecordStore(this,
					"practice_storage", "0");
		}

		Button quiz = (Button) findViewById(R.id.verbal);
		Button practice = (Button) findViewById(R.id.non_verbal);

		Button facebook = (Button) findViewById(R.id.facebook);
		Button rate = (Button) findViewById(R.id.rate);
		Button share = (Button) findViewById(R.id.share);
		Button msg = (Button) findViewById(R.id.msg);

		quiz.setOnClickListener(listener);
		practice.setOnClickListener(listener);

		facebook.setOnClickListener(listener);
		sound.setOnClickListener(listener);
		rate.setOnClickListener(listener);
		share.setOnClickListener(listener);
		msg.setOnClickListener(listener);
	}

	void showPopUp() {
		popup.setVisibility(View.VISIBLE);

		// Grows the popup from zero to full size around its center over 600 ms, then disables the
		// menu buttons.
		ScaleAnimation anim = new ScaleAnimation(0, 1, 0, 1,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		popup.setAnimation(anim);
		anim.setDuration(600);
		anim.start();
		setAllViewsDisable();
	}

	void removePopUp() {

		ScaleAnimation anim = new ScaleAnimation(1, 0, 1, 0,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		popup.setAnimation(anim);
		anim.setDuration(600);
		anim.start();
		// Visibility changes right after the shrink animation starts, and then the buttons are
		// enabled again.
		popup.setVisibility(View.INVISIBLE);
		setAllViewsEnable();
	}

	void setAllViewsDisable() {
		// Six menu buttons are toggled here; the sound button is not among them and stays
		// clickable.
		findViewById(R.id.verbal).setEnabled(false);
		findViewById(R.id.non_verbal).setEnabled(false);

		findViewById(R.id.facebook).setEnabled(false);
		findViewById(R.id.rate).setEnabled(false);
		findViewById(R.id.share).setEnabled(false);
		findViewById(R.id.msg).setEnabled(false);
	}

	void setAllViewsEnable() {
		findViewById(R.id.verbal).setEnabled(true);
		findViewById(R.id.non_verbal).setEnabled(true);

		findViewById(R.id.facebook).setEnabled(true);
		findViewById(R.id.rate).setEnabled(true);
		findViewById(R.id.share).setEnabled(true);
		findViewById(R.id.msg).setEnabled(true);
	}
}

/*
 * Shows the result of a finished quiz round. onCreate adds a banner ad, then initScreen reads the
 * user's answers and the correct answers from the launching Intent. It builds one three-column row
 * per question and counts matches into numOfCorrectAns. A shared click listener then routes the
 * four buttons. The explain button forwards the answers, plus a range-and-count string, to
 * ExplianScreen, so initScreen must finish counting before any click is handled.
 */
package com.valmevex.gk.samanyagyanhindi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valmevex.helper.RefrenceWraper;

public class AnswerScreen extends Activity {

	/**
	 * Both arrays come from the Intent extras. initScreen reads indexes 0 to 19, so each array
	 * must hold at least 20 entries. A null userAns entry means the question was not answered.
	 */
	private String userAns[];
	private String correctAns[];
	private int numOfCorrectAns = 0;
	/**
	 * Passed on to ExplianScreen, which splits the combined string on ';' into three integers, so
	 * this value must itself hold two ';'-separated integers.
	 */
	private String firstAndLast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.answer_screen);
		gameAdd();
		initScreen();
	}

	private void gameAdd() {
		LinearLayout levelAdLayout = (LinearLayout) findViewById(R.id.ad_layout);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		levelAdLayout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The click sound plays only when the shared sound setting equals 1, and it plays
			// before any button action runs.
			if (RefrenceWraper.getRefrenceWraper(AnswerScreen.this)
					.getGameSound() == 1) {
				RefrenceWraper.getRefrenceWraper(AnswerScreen.this).soundManager
						.playSound(1);
			}

			if (v.getId() == R.id.home_button) {
				finish();

			} else if (v.getId() == R.id.share_button) {

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.putExtra(
						Intent.EXTRA_TEXT,
						getResources().getString(R.string.share_game_line)
								+ getPackageName());
				sendIntent.setType("text/plain");
				startActivity(Intent.createChooser(sendIntent, "Share  To...."));
			} else if (v.getId() == R.id.explain_button) {

				Intent intent = new Intent(AnswerScreen.this,
						ExplianScreen.class);
				// If firstAndLast is "3;23" and 15 answers matched, ExplianScreen receives
				// "3;23;15". userAns is sent as it is so the next screen can color each answer.
				intent.putExtra("firstAndLastAndCorrect_ans", firstAndLast
						+ ";" + numOfCorrectAns);
				intent.putExtra("userAns", userAns);
				startActivity(intent);
			} else if (v.getId() == R.id.next_button) {

				// Starts a new quiz and finishes this screen, so pressing back from the quiz does
				// not return to these results.
				Intent intent = new Intent(AnswerScreen.this, QuizScreen.class);
				startActivity(intent);
				finish();
			}
		}
	};

	void initScreen() {

		Button home_button = (Button) findViewById(R.id.home_button);
		Button share_button = (Button) findViewById(R.id.share_button);
		Button explain_button = (Button) findViewById(R.id.explain_button);
		Button next_button = (Button) findViewById(R.id.next_button);
		home_button.setOnClickListener(listener);
		share_button.setOnClickListener(listener);
		explain_button.setOnClickListener(listener);
		next_button.setOnClickListener(listener);

		TextView correctAnsText = (TextView) findViewById(R.id.correctAnsText);

		TextView scoreText = (TextView) findViewById(R.id.score);

		userAns = getIntent().getStringArrayExtra("userAnsList");
		correctAns = getIntent().getStringArrayExtra("correctAnsList");
		firstAndLast = getIntent().getStringExtra("firstAndLast");

		int k = 1;
		LinearLayout ansList = (LinearLayout) findViewById(R.id.ansList);
		int screenWidth = getResources().getDisplayMetrics().widthPixels;

		// Always builds 20 rows, whatever the array lengths. Each row holds the question number,
		// the user's answer and the correct answer, and each column is a third of the screen
		// width.
		for (int i = 0; i < 20; i++) {

			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			{
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.bottomMargin = 20;
				linearLayout.setLayoutParams(params);
			}

			TextView textView1 = new TextView(this);
			Log.e("size", textView1.getTextSize() + "");
			textView1.setText(k + "");
			textView1.setTextColor(Color.parseColor("#ff9000"));
			textView1.setGravity(Gravity.CENTER);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					screenWidth / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
			textView1.setLayoutParams(params);
			linearLayout.addView(textView1);

			TextView textView2 = new TextView(this);

			if (userAns[i] == null)
				textView2.setText("-");
			else
				textView2.setText(userAns[i]);

			textView2.setGravity(Gravity.CENTER);
			params = new ViewGroup.LayoutParams(screenWidth / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textView2.setLayoutParams(params);

			TextView textView3 = new TextView(this);
			textView3.setText(correctAns[i]);
			textView3.setGravity(Gravity.CENTER);
			params = new ViewGroup.LayoutParams(screenWidth / 3,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			textView3.setLayoutParams(params);

			// A null answer and a mismatch both turn red. Only an exact, case-sensitive
			// String.equals match turns green and increments the count.
			if (userAns[i] == null) {
				textView2.setTextColor(Color.RED);
				textView3.setTextColor(Color.RED);
			} else if (userAns[i].equals(correctAns[i])) {
				textView2.setTextColor(Color.parseColor("#04B404"));
				textView3.setTextColor(Color.parseColor("#04B404"));
				numOfCorrectAns++;
			} else {
				textView2.setTextColor(Color.RED);
				textView3.setTextColor(Color.RED);
			}

			linearLayout.addView(textView2);
			linearLayout.addView(textView3);
			k++;
			ansList.addView(linearLayout);
		}

		correctAnsText.setText(numOfCorrectAns + "");
		// Each correct answer is worth 100 points, so 7 correct answers show " 700".
		scoreText.setText(" " + numOfCorrectAns * 100);
	}

}

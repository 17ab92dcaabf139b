/*
 * Lists each question of the finished round with its four options, the user's answer and the
 * correct answer. onCreate adds a banner ad, then initScreen parses a "first;last;correct" string
 * from the Intent. It reads file lines first to last-1 through getTokkens and pairs each line with
 * userAns using a separate counter that starts at 0. Previous returns to the screen that launched
 * this one; next opens a fresh quiz in a new task.
 */
package com.valmevex.gk.samanyagyanhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valmevex.helper.Helper;
import com.valmevex.helper.ReadFromFile;
import com.valmevex.helper.RefrenceWraper;

public class ExplianScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explian_screen);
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

		@SuppressLint("InlinedApi")
		@Override
		public void onClick(View v) {
			if (RefrenceWraper.getRefrenceWraper(ExplianScreen.this)
					.getGameSound() == 1) {
				RefrenceWraper.getRefrenceWraper(ExplianScreen.this).soundManager
						.playSound(1);
			}
			// onBackPressed finishes this activity and returns to the AnswerScreen below it, which
			// was left running.
			if (v.getId() == R.id.previous_button_exp) {
				onBackPressed();
			} else if (v.getId() == R.id.next_button_exp) {
				Intent intent = new Intent(ExplianScreen.this,
						QuizScreen.class);
				// CLEAR_TASK combined with NEW_TASK drops every activity in the task. The new
				// QuizScreen starts alone, and pressing back from it cannot reach the old result
				// screens.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				finish();

			}
		}
	};

	void initScreen() {

		Button previous_button = (Button) findViewById(R.id.previous_button_exp);
		Button next_button = (Button) findViewById(R.id.next_button_exp);
		previous_button.setOnClickListener(listener);
		next_button.setOnClickListener(listener);

		TextView correctAnsText = (TextView) findViewById(R.id.correctAnsText);

		TextView scoreText = (TextView) findViewById(R.id.score);

		String[] userAns = getIntent().getStringArrayExtra("userAns");
		String firstAndLastAndCorrect = getIntent().getStringExtra(
				"firstAndLastAndCorrect_ans");
		// Expects three integers. For example, "3;23;15" gives first 3, last 23 and 15 correct.
		// Fewer fields or a non-numeric field throws.
		String[] fnl = firstAndLastAndCorrect.split(";");
		int first = Integer.parseInt(fnl[0]);
		int last = Integer.parseInt(fnl[1]);
		int k = 0;
		LinearLayout explainList = (LinearLayout) findViewById(R.id.explainList);

		// One LayoutParams instance is reused for every divider line: 2 scaled units high, with 10
		// scaled units above and below.
		LayoutParams lineParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, Helper.getSizeAccToScreen(this, 2));
		lineParams.bottomMargin = Helper.getSizeAccToScreen(this, 10);
		lineParams.topMargin = Helper.getSizeAccToScreen(this, 10);
		for (int i = first; i < last; i++) {

			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			linearLayout.setLayoutParams(params);

			// Each line must split into at least six tokens: the question, options A to D, and the
			// correct answer at index 5.
			String[] tokens = getTokkens(i);

			// ################ Main Text ###################

			TextView textView1 = new TextView(this);
			textView1.setGravity(Gravity.CENTER_VERTICAL);
			// params is the same object already set on linearLayout, and it is set again on every
			// child below. These width and height changes therefore apply to the container and to
			// all of those children.
			params.width = LayoutParams.WRAP_CONTENT;
			params.height = LayoutParams.WRAP_CONTENT;
			textView1.setLayoutParams(params);
			textView1.setTypeface(null, Typeface.BOLD);
			textView1.setText((k + 1) + ". " + tokens[0]);

			// ################ option1 ###################

			TextView textView2 = new TextView(this);
			textView2.setGravity(Gravity.CENTER_VERTICAL);
			textView2.setLayoutParams(params);
			textView2.setText("\tA. " + tokens[1]);

			// ################ option2 ###################

			TextView textView3 = new TextView(this);
			textView3.setGravity(Gravity.CENTER_VERTICAL);
			textView3.setLayoutParams(params);
			textView3.setText("\tB. " + tokens[2]);

			// ################ option3 ###################

			TextView textView4 = new TextView(this);
			textView4.setGravity(Gravity.CENTER_VERTICAL);
			textView4.setLayoutParams(params);
			textView4.setText("\tC. " + tokens[3]);

			// ################ option4 ###################

			TextView textView5 = new TextView(this);
			textView5.setGravity(Gravity.CENTER_VERTICAL);
			textView5.setLayoutParams(params);
			textView5.setText("\tD. " + tokens[4]);

			// ################ Your ans ###################

			LinearLayout yourAnsLayout = new LinearLayout(this);
			yourAnsLayout.setOrientation(LinearLayout.HORIZONTAL);
			yourAnsLayout.setLayoutParams(params);

			TextView textView60 = new TextView(this);
			textView60.setGravity(Gravity.CENTER_VERTICAL);
			textView60.setLayoutParams(params);
			textView60.setText("Your ans : ");

			TextView textView61 = new TextView(this);
			textView61.setGravity(Gravity.CENTER_VERTICAL);
			textView61.setLayoutParams(params);
			// Only an exact String.equals match with tokens[5] turns green. A wrong answer shows
			// in red, and a null answer shows "Not answered" in red.
			if (userAns[k] != null) {
				if (userAns[k].equals(tokens[5])) {
					textView61.setText(userAns[k]);
					textView61.setTextColor(Color.parseColor("#04B404"));
				} else {
					textView61.setText(userAns[k]);
					textView61.setTextColor(Color.RED);
				}
			} else {
				textView61.setText("Not answered");
				textView61.setTextColor(Color.RED);
			}

			yourAnsLayout.addView(textView60);
			yourAnsLayout.addView(textView61);

			// ################ Correct ans ###################

			LinearLayout correctAnsLayout = new LinearLayout(this);
			correctAnsLayout.setOrientation(LinearLayout.HORIZONTAL);
			correctAnsLayout.setLayoutParams(params);

			TextView textView70 = new TextView(this);
			textView70.setGravity(Gravity.CENTER_VERTICAL);
			textView70.setLayoutParams(params);
			textView70.setText("Correct Ans : ");

			TextView textView71 = new TextView(this);
			textView71.setGravity(Gravity.CENTER_VERTICAL);
			textView71.setLayoutParams(params);
			textView71.setTextColor(Color.parseColor("#04B404"));

			textView71.setText(tokens[5]);
			correctAnsLayout.addView(textView70);
			correctAnsLayout.addView(textView71);
			
			//###################### line ##############

			LinearLayout line = new LinearLayout(this);
			line.setBackgroundColor(Color.BLACK);
			line.setLayoutParams(lineParams);

			linearLayout.addView(textView1);
			linearLayout.addView(textView2);
			linearLayout.addView(textView3);
			linearLayout.addView(textView4);
			linearLayout.addView(textView5);
			linearLayout.addView(yourAnsLayout);
			linearLayout.addView(correctAnsLayout);
			linearLayout.addView(line);

			k++;
			explainList.addView(linearLayout);
		}

		// The count and score come from the passed third field rather than being recomputed from
		// userAns. The score is the count times 100, so "15" shows " 1500".
		correctAnsText.setText(fnl[2]);
		scoreText.setText(" " + Integer.parseInt(fnl[2]) * 100);
	}

	private String[] getTokkens(int i) {

		String line = ReadFromFile.getLine(this, i,
				getResources().getString(R.string.filename));
		// String.split treats the separator resource as a regular expression, so any regex
		// metacharacters in it act as pattern syntax, not as literal characters.
		return line.split(getResources().getString(R.string.seprator));
	}
}

/*
 * Runs a 20-question quiz over a fixed block of lines from the question file and hands the user's
 * choices to AnswerScreen. initScreen reads the saved start from quiz_storage and picks the block
 * firstque to lastQue - 1. It reads every answer letter of that block up front into correctAns.
 * While the quiz runs, queNumInFile is the file line and queNumInLevel is the matching 0 to 19
 * slot in userOptions, and Next and Previous move both together within the block without wrapping.
 * Submit saves lastQue as the next start and passes both arrays and the bounds to AnswerScreen.
 */
package com.valmevex.gk.samanyagyanhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.valmevex.helper.ConnectionDetector;
import com.valmevex.helper.ReadFromFile;
import com.valmevex.helper.RefrenceWraper;

public class QuizScreen extends Activity {

	private Button firstButton ,secondButton , thirdButton , forthButton  ;
	private TextView question ,numOfQue ;
	/**
	 * Absolute line of the shown question, between firstque and lastQue - 1.
	 */
	private int queNumInFile ;
	private int totalQue;
	/**
	 * Starts as the block size, 20; initScreen turns it into the exclusive end line of the block.
	 */
	private int lastQue =20 ;
	private int firstque;
	/**
	 * One answer letter per slot, 0 to 19; null marks a question not yet answered.
	 */
	private String [] userOptions ;
	/**
	 * Slot of the current question inside the block; Next and Previous change it together with
	 * queNumInFile, so the two always differ by firstque.
	 */
	private int queNumInLevel ;
	/**
	 * Answer letters of the block, filled once by setCorrectAns before the first question is
	 * shown.
	 */
	private String[] correctAns;
	private RefrenceWraper refrenceWraper;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quiz_screen);
		// Being offline only triggers a warning here; setup continues.
		if(!ConnectionDetector.detectConnection(this))
		{
			Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
		}
		
		gameAdd();
		intrestial();
		initScreen();
	}
	
	private void gameAdd() {
		LinearLayout levelAdLayout = (LinearLayout)findViewById(R.id.ad_layout);
		 AdView adView = new AdView(this);
		 adView.setAdSize(AdSize.SMART_BANNER);
		 adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		 levelAdLayout.addView(adView);
	     AdRequest adRequest = new AdRequest.Builder().build();
	     adView.loadAd(adRequest);
		
	}
	
	private void intrestial() {
		interstitial= new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest adRequest = new AdRequest.Builder().build(); 
	    interstitial.loadAd(adRequest);
		
	}

	boolean isExit = false;
	// Exits only when Back is pressed twice within five seconds
	public void onBackPressed() {
        if (isExit == false) {         
            Toast.makeText(QuizScreen.this, "Please click Back again to Exit ",
                    Toast.LENGTH_SHORT).show();
            isExit = true;
            new Handler().postDelayed(new Runnable() {        
               @Override
                public void run() {
                isExit = false;
                }
            }, 1000 * 5);
        } 
        else {		
        	
        	// This exit saves nothing, so quiz_storage keeps its old start and the next visit
        	// serves the same block again.
        	if (interstitial.isLoaded())
        	{
        		interstitial.show();
        	}
            finish();
            
        }
	}
	private void initScreen() {
		userOptions = new String[20];
		totalQue = ReadFromFile.getNumOfLines(this, getResources().getString(R.string.filename));
		refrenceWraper = RefrenceWraper.getRefrenceWraper(this);
		String ques = refrenceWraper.getRecordStore(this, "quiz_storage");
		// The start is stored as text; it is trimmed and parsed, and parseInt throws if it is not
		// a whole number.
		firstque = Integer.parseInt(ques.trim());
		// Start over from the beginning when fewer than 20 questions remain
		if((firstque+20)>totalQue)
		{
		firstque =0;
		}
		queNumInFile = firstque;
		// Example: with a saved value of 40 and 100 lines, the block is 40 to 59 and lastQue is
		// 60. A saved 80 gives the last block, 80 to 99; a saved 100 restarts at 0.
		lastQue = firstque + lastQue;
		// Reads the answer letter of each of the block's 20 lines now, before any question is
		// shown.
		setCorrectAns(firstque, lastQue);
		
		Button back = (Button)findViewById(R.id.back_button);
		back.setOnClickListener(listener);
		numOfQue = (TextView)findViewById(R.id.queNumOnVerbal);
		question = (TextView)findViewById(R.id.questionOnVerbal);
		firstButton = (Button)findViewById(R.id.firstButton);
		secondButton = (Button)findViewById(R.id.secondButton);
		thirdButton = (Button)findViewById(R.id.thirdButton);
		forthButton = (Button)findViewById(R.id.forthButton);	
		Button next = (Button)findViewById(R.id.next);
		Button submit = (Button)findViewById(R.id.submit);
		Button prev = (Button)findViewById(R.id.previous);
		
		// The counter text uses the Vani font from the app's assets folder.
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/Vani.ttf");
		numOfQue.setTypeface(tf);
		firstButton.setOnClickListener(listener);
		secondButton.setOnClickListener(listener);
		thirdButton.setOnClickListener(listener);
		forthButton.setOnClickListener(listener);
		next.setOnClickListener(listener);
		submit.setOnClickListener(listener);
		prev.setOnClickListener(listener);
		
		RelativeLayout bar_layout = (RelativeLayout)findViewById(R.id.bar_layout);
		bar_layout.setVisibility(View.VISIBLE);
		// The bar starts shifted one own width to the right and bounces into place over 1.5
		// seconds.
		TranslateAnimation anim = new TranslateAnimation(
                      Animation.RELATIVE_TO_SELF, 1.0f,
                      Animation.RELATIVE_TO_SELF, 0.0f,
                      Animation.RELATIVE_TO_SELF, 0.0f,
                      Animation.RELATIVE_TO_SELF, 0.0f);
		anim.setInterpolator(new BounceInterpolator());
		anim.setDuration(1500); 
		bar_layout.setAnimation(anim);
		setQuestion(queNumInFile);
	}

	OnClickListener listener = new OnClickListener() {

		@SuppressLint("SimpleDateFormat")
		@Override
		public void onClick(View v) {
			// The click sound plays before the connection check, so it sounds even when the click
			// is then refused.
			if(RefrenceWraper.getRefrenceWraper(QuizScreen.this).getGameSound()==1)
			RefrenceWraper.getRefrenceWraper(QuizScreen.this).soundManager.playSound(1);
			
			// When offline, every button here, Back included, only shows the toast.
			if(ConnectionDetector.detectConnection(QuizScreen.this))
			{
				if(v.getId()==R.id.firstButton  || v.getId()==R.id.secondButton
						|| v.getId()==R.id.thirdButton
						|| v.getId()==R.id.forthButton){

					Button ansButton = (Button)v;
					String s1 = ansButton.getText().toString();
					String option[] = s1.split(" ");
					// A label such as "C - text" stores "C" in this question's slot; a later pick
					// on the same question overwrites it.
					userOptions[queNumInLevel] = option[0];
					// Redraws the options so only the new pick is highlighted.
					setSelected(queNumInLevel);
				}

				else if(v.getId()==R.id.next )
				{
					if(queNumInFile <lastQue-1)
					{
						queNumInFile++;
						queNumInLevel++;
						setButtonsInvisible();
						setQuestion(queNumInFile);
					}

				}
				else if(v.getId()==R.id.previous)
				{
					// Previous stops at the first line of the block, slot 0.
					if(queNumInFile > firstque)
					{
						queNumInFile--;
						queNumInLevel--;
						setButtonsInvisible();
						setQuestion(queNumInFile);
					}
				}
				
				else if(v.getId()==R.id.submit)
				{
					// Saving lastQue makes the next quiz start right after this block; initScreen
					// resets it to 0 if fewer than 20 lines remain.
					refrenceWraper.addRecordStore(QuizScreen.this, "quiz_storage", lastQue+"");
					Intent startAnswer = new Intent(QuizScreen.this,AnswerScreen.class);
					startAnswer.putExtra("userAnsList", userOptions);
					startAnswer.putExtra("correctAnsList", correctAns);
					// The bounds travel as one string, for example "40;60".
					startAnswer.putExtra("firstAndLast", firstque+";"+lastQue);
					startActivity(startAnswer);
					// finish() removes this screen from the back stack, so Back from AnswerScreen
					// does not return to the submitted quiz.
					finish();
				}
				else if(v.getId()==R.id.back_button)
				{
					onBackPressed();
				}
				
			}
			else
			{
				Toast.makeText(QuizScreen.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	void setQuestion(int x)
	{
		doAniamationOnButtons();
		// The int addition runs before the string join, so slot 0 shows "1/20" and slot 19 shows
		// "20/20".
		numOfQue.setText(queNumInLevel+1+"/20");		
		// Restores the highlight of an earlier pick when the user comes back to this question.
		setSelected(queNumInLevel);
		String tokkenas[] = getTokkens(x);
		question.setText(tokkenas[0]);
		firstButton.setText("A - "+tokkenas[1]);
		secondButton.setText("B - "+tokkenas[2]);
		thirdButton.setText("C - "+tokkenas[3]);
		forthButton.setText("D - "+tokkenas[4]);
	}
	
	private String[] getTokkens(int n)
	{
		String st = ReadFromFile.getLine(this, n, getResources().getString(R.string.filename));
		return st.split(getResources().getString(R.string.seprator));
	}
	private void setButtonsInvisible() {
		firstButton.setVisibility(View.INVISIBLE);
		secondButton.setVisibility(View.INVISIBLE);
		thirdButton .setVisibility(View.INVISIBLE);
		forthButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Each option is made visible and slides in from one own width to the left over 200 ms,
	 * staggered by start offsets of 200 to 500 ms.
	 */
	private void doAniamationOnButtons() {
		firstButton.setVisibility(View.VISIBLE);
		TranslateAnimation anim2 = new TranslateAnimation(
                   Animation.RELATIVE_TO_SELF, -1.0f,
                   Animation.RELATIVE_TO_SELF, 0.0f,
                   Animation.RELATIVE_TO_SELF, 0.0f,
                   Animation.RELATIVE_TO_SELF, 0.0f); 
		anim2.setStartOffset(200);
			anim2.setDuration(200);
			firstButton.setAnimation(anim2);
			
			secondButton.setVisibility(View.VISIBLE);
			TranslateAnimation anim3 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f); 
			anim3.setStartOffset(300);
			anim3.setDuration(200);
			secondButton.setAnimation(anim3);
			
			
			
			thirdButton.setVisibility(View.VISIBLE);
			TranslateAnimation anim4 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f); 
			anim4.setStartOffset(400);
			anim4.setDuration(200);
			thirdButton.setAnimation(anim4);
			
			

			forthButton.setVisibility(View.VISIBLE);
			TranslateAnimation anim5 = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f); 
			anim5.setStartOffset(500);
			anim5.setDuration(200);
			forthButton.setAnimation(anim5);
			
				
	}
	
	/**
	 * Resets all four options to the neutral look, then highlights the stored letter for the given
	 * slot in white on the quiz background. Nothing is highlighted when the slot is null. The
	 * parameter shadows the field of the same name, and callers pass the current slot.
	 */
	void setSelected(int queNumInLevel)
	{
		String userOption = null;
		
		firstButton.setBackgroundResource(R.drawable.right_corner);
		secondButton.setBackgroundResource(R.drawable.right_corner);
		thirdButton.setBackgroundResource(R.drawable.right_corner);
		forthButton.setBackgroundResource(R.drawable.right_corner);
		
		firstButton.setTextColor(Color.BLACK);
		secondButton.setTextColor(Color.BLACK);
		thirdButton.setTextColor(Color.BLACK);
		forthButton.setTextColor(Color.BLACK);
		
		userOption = userOptions[queNumInLevel];
		if(userOption!=null)
		{
		// equalsIgnoreCase lets a lower-case letter match as well.
		if(userOption.equalsIgnoreCase("A"))
		{
			firstButton.setBackgroundResource(R.drawable.right_corner_vquiz_button);
			firstButton.setTextColor(Color.WHITE);
		}
		else if(userOption.equalsIgnoreCase("B"))
		{
			secondButton.setBackgroundResource(R.drawable.right_corner_vquiz_button);
			secondButton.setTextColor(Color.WHITE);
		}
		else if(userOption.equalsIgnoreCase("C"))
		{
			thirdButton.setBackgroundResource(R.drawable.right_corner_vquiz_button);
			thirdButton.setTextColor(Color.WHITE);
		}
		else if(userOption.equalsIgnoreCase("D"))
		{
			forthButton.setBackgroundResource(R.drawable.right_corner_vquiz_button);
			forthButton.setTextColor(Color.WHITE);
		}
		}
		
	}
	
	void setCorrectAns(int min,int max)
	{
		int index= 0;
		correctAns = new String[20];
		for(int i=min;i<max;i++)
		{
			String tokkenas[] = getTokkens(i);
			Log.e("", i+"");
			correctAns[index] = tokkenas[5].trim();
			index++;
		}
	}
}

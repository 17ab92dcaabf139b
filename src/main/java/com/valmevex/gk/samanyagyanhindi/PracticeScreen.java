/*
 * Runs a practice round over the question file one line at a time, with instant right or wrong
 * feedback. onCreate sets up a banner and an interstitial ad. initScreen then reads the line count
 * and the saved position, and wires every button to one shared listener. setQuestion loads line
 * queNum and splits it into the question, four options and the answer letter. It stores that
 * letter in correctOption and the matching button in correctButton, which the listener reads to
 * color the picked option. Next and Previous wrap around the file, and the position is written
 * back only when the screen closes through the double Back press.
 */
package com.valmevex.gk.samanyagyanhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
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

public class PracticeScreen extends Activity {

	
	/**
	 * correctButton is reassigned by setQuestion and points at whichever option button carries the
	 * answer letter of the current line.
	 */
	private Button firstButton , secondButton , thirdButton , forthButton ,  correctButton;
	private String correctOption ="" ;
	private TextView question ;
	/**
	 * Zero-based line index of the question on screen; the wrap-around in the listener keeps it
	 * between 0 and totalQue - 1.
	 */
	private int queNum ;
	private int totalQue = 0;
	private InterstitialAd interstitial;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.practice);
		// Being offline only triggers a warning here; the ads and the screen are still set up.
		if(!ConnectionDetector.detectConnection(this))
		{
			Toast.makeText(this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
		}
		
		gameAdd();
		intrestial();
		initScreen();
	}
	
	
	/**
	 * Builds a smart banner in code and adds it to the ad_layout container before requesting an
	 * ad, so the layout must contain that LinearLayout.
	 */
	private void gameAdd() {
		LinearLayout levelAdLayout = (LinearLayout)findViewById(R.id.ad_layout);
		 AdView adView = new AdView(this);
		 adView.setAdSize(AdSize.SMART_BANNER);
		 adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		 levelAdLayout.addView(adView);
	      AdRequest adRequest = new AdRequest.Builder().build();
	      adView.loadAd(adRequest);
		
	}


	/**
	 * Starts loading the interstitial now, so onBackPressed can show it if the load has finished
	 * by then.
	 */
	private void intrestial() {
		interstitial= new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest adRequest = new AdRequest.Builder().build(); 
	    interstitial.loadAd(adRequest);
		
	}


	private void initScreen() {
		// totalQue bounds the Next and Previous wrap-around in the listener.
		totalQue = ReadFromFile.getNumOfLines(this, getResources().getString(R.string.filename));
		String ques = RefrenceWraper.getRefrenceWraper(this).getRecordStore(this, "practice_storage");
		// The saved position is stored as text; it is trimmed and parsed, and parseInt throws if
		// it is not a whole number.
		queNum = Integer.parseInt(ques.trim());
		Log.e("queNum", queNum+"");
		question = (TextView)findViewById(R.id.questionOnVerbal);
		firstButton = (Button)findViewById(R.id.firstButton);
		secondButton = (Button)findViewById(R.id.secondButton);
		thirdButton = (Button)findViewById(R.id.thirdButton);
		forthButton = (Button)findViewById(R.id.forthButton);
		Button next = (Button)findViewById(R.id.next);
		Button prev = (Button)findViewById(R.id.previous);
		Button back = (Button)findViewById(R.id.back_button);
		
		firstButton.setOnClickListener(listener);
		secondButton.setOnClickListener(listener);
		thirdButton.setOnClickListener(listener);
		forthButton.setOnClickListener(listener);
		next.setOnClickListener(listener);
		prev.setOnClickListener(listener);
		back.setOnClickListener(listener);
		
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
		setQuestion();
		
	}
	
	/**
	 * One listener serves the option, Next, Previous and Back buttons. The value of sound chosen
	 * here decides which sound plays after the click is handled.
	 */
	OnClickListener listener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// 2 = right answer, 3 = wrong answer, otherwise a plain click sound
			int sound =0;
			
			
			// When offline, the click only shows the toast. The sound below still plays, with
			// sound left at 0.
			if(!ConnectionDetector.detectConnection(PracticeScreen.this))
			{
				Toast.makeText(PracticeScreen.this, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
			}
			else
			{
			
			if(v.getId()==R.id.firstButton  
					|| v.getId()==R.id.secondButton || v.getId()==R.id.thirdButton ||
					v.getId()==R.id.forthButton ){
			
			Button b = (Button)v;
			String s1 = b.getText().toString();
			// Option labels look like "A - text", so the first space-separated piece is the
			// letter. For example, "B - Delhi" yields "B", which is compared with correctOption.
			String option[] = s1.split(" ");
		
			
			if(option[0].equals(correctOption))
			{
				 sound=2;
				b.setBackgroundResource(R.drawable.right_corner_green);
				b.setTextColor(Color.WHITE);
			}
			else
			{
				 sound=3;
				b.setBackgroundResource(R.drawable.right_corner_red);
				b.setTextColor(Color.WHITE);
				// A wrong pick also reveals the right answer in green through correctButton.
				correctButton.setBackgroundResource(R.drawable.right_corner_green);
				correctButton.setTextColor(Color.WHITE);
			}
			
			
			// Locks the four options so a second pick cannot recolor them; setQuestion unlocks
			// them for the next line.
			setAllOptionButtonsDisable();
			
			}
			
			else if(v.getId()==R.id.next )
			{
				// Example with 100 lines: from 98, Next goes to 99, and from 99 it wraps to 0.
				if(queNum<totalQue -1)
				{
					queNum++;
					// Hiding the options first lets doAniamationOnButtons slide them back in with
					// the new text.
					setButtonsInvisible();
					setQuestion();
				}
				else
				{
					queNum=0;
					setButtonsInvisible();
					setQuestion();
				}
			}
			else if(v.getId()==R.id.previous)
			{
				// From 0, jumping to totalQue lets the decrement below land on the last line; with
				// 100 lines that is 99.
				if(queNum==0)
				{
					queNum=totalQue;
				}
				queNum--;
				setButtonsInvisible();
				setQuestion();
				
				
			}
			
			else if(v.getId()==R.id.back_button)
			{
				onBackPressed();
			}
			}
			
			// Sound plays only when the stored sound setting is 1; the value chosen above then
			// picks sound 2, 3 or 1.
			if(RefrenceWraper.getRefrenceWraper(PracticeScreen.this).getGameSound()==1)
				
				{ if(sound==2)
			{
			RefrenceWraper.getRefrenceWraper(PracticeScreen.this).soundManager.playSound(2);}
		else if(sound==3)
			{RefrenceWraper.getRefrenceWraper(PracticeScreen.this).soundManager.playSound(3);}
				else
				RefrenceWraper.getRefrenceWraper(PracticeScreen.this).soundManager.playSound(1);
				}
			
			
			
			
		}
	};
	
	@SuppressLint("NewApi")
	private void doAniamationOnButtons() {

		// Each option is made visible and slides in from one own width to the left over 200 ms.
		// Start offsets of 200, 300, 400 and 500 ms make the buttons arrive one after another.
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
	
	private void setAllOptionButtonsDisable()
	{
	
		firstButton.setClickable(false);
		secondButton.setClickable(false);
		thirdButton.setClickable(false);
		forthButton.setClickable(false);
	
	}
	private void setAllOptionButtonsEnable()
	{
	
		firstButton.setClickable(true);
		secondButton.setClickable(true);
		thirdButton.setClickable(true);
		forthButton.setClickable(true);
	
	}
	
	private void setButtonsInvisible() {
		firstButton.setVisibility(View.INVISIBLE);
		secondButton.setVisibility(View.INVISIBLE);
		thirdButton .setVisibility(View.INVISIBLE);
		forthButton.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Resets the four options to the neutral background, black text and clickable state, then
	 * fills them from line queNum.
	 */
	void setQuestion()
	{
		doAniamationOnButtons();
		setAllOptionButtonsEnable();
		firstButton.setBackgroundResource(R.drawable.right_corner);
		secondButton.setBackgroundResource(R.drawable.right_corner);
		thirdButton.setBackgroundResource(R.drawable.right_corner);
		forthButton.setBackgroundResource(R.drawable.right_corner);
		// Tokens come in the order question, options A to D, answer letter; a line with fewer than
		// six pieces throws when indexed here.
		String tokkenas[] = getTokkens(queNum);
		question.setText(tokkenas[0]);
		firstButton.setText("A - "+tokkenas[1]);
		secondButton.setText("B - "+tokkenas[2]);
		thirdButton.setText("C - "+tokkenas[3]);
		forthButton.setText("D - "+tokkenas[4]);
		correctOption = tokkenas[5].trim();
		
		firstButton.setTextColor(Color.BLACK);
		secondButton.setTextColor(Color.BLACK);
		thirdButton.setTextColor(Color.BLACK);
		forthButton.setTextColor(Color.BLACK);
		
		// If the answer letter is none of A to D, correctButton keeps whatever it held before.
		if(correctOption.equals("A"))
		{
			correctButton = firstButton;
		}
		else if(correctOption.equals("B"))
		{
			correctButton = secondButton;
		}
		else if(correctOption.equals("C"))
		{
			correctButton = thirdButton;
		}
		else if(correctOption.equals("D"))
		{
			correctButton = forthButton;
		}
		
	}
	
	/**
	 * Reads line n of the file named by the filename resource and splits it on the separator
	 * resource, which String.split treats as a regular expression.
	 */
	private String[] getTokkens(int n)
	{
		String st = ReadFromFile.getLine(this, n,getResources().getString(R.string.filename));
		return st.split(getResources().getString(R.string.seprator));
	}
	boolean isExit = false;
	// Exits only when Back is pressed twice within five seconds
	public void onBackPressed() {
        if (isExit == false) {         
            Toast.makeText(PracticeScreen.this, "Please click Back again to Exit ",
                    Toast.LENGTH_SHORT).show();
            isExit = true;
            // The Handler is created on the UI thread, so the reset of isExit runs there as well.
            new Handler().postDelayed(new Runnable() {        
               @Override
                public void run() {
                isExit = false;
                }
            }, 1000 * 5);
        } else {		
        	// Only this exit path saves queNum to practice_storage, which initScreen reads on the
        	// next visit.
        	RefrenceWraper.getRefrenceWraper(this).addRecordStore(this, "practice_storage", queNum+"");
        	if (interstitial.isLoaded())
        	{
        		interstitial.show();
        	}
            finish();
            
        }
        
    }
}

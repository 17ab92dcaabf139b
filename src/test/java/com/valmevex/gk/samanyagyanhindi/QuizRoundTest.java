/*
 * Plays quiz mode from the home screen, through the result screen (AnswerScreen) and the review
 * screen (ExplianScreen). Questions come in blocks of 20 lines of the question file. Submitting
 * stores the block's end in quiz_storage, and the result screen's next button opens the following
 * block. When too few lines remain, it wraps back to the first line. Picks are read from button
 * backgrounds, and answers from the rows that the result and review screens build.
 */
package com.valmevex.gk.samanyagyanhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmevex.helper.RefrenceWraper;

import org.junit.Test;

public class QuizRoundTest extends AppTest {

	static QuizScreen quiz() throws Exception {
		HomeScreen home = home();
		click(home, R.id.verbal);
		return opened(home, QuizScreen.class);
	}

	/**
	 * Exactly the picked button must carry the selected background and every other button the
	 * plain one; passing 0, which matches no view id, asserts that nothing is picked.
	 */
	static void assertPicked(QuizScreen quiz, int picked) {
		for (int id : new int[] { R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.forthButton }) {
			assertEquals(id == picked ? R.drawable.right_corner_vquiz_button : R.drawable.right_corner,
					background(quiz, id));
		}
	}

	@Test
	public void roundShowsPicksAndSubmitsToResult() throws Exception {
		QuizScreen quiz = quiz();
		assertEquals("1/20", text(quiz, R.id.queNumOnVerbal));
		assertEquals("भारत की राजधानी क्या है?", text(quiz, R.id.questionOnVerbal));
		assertEquals("A - मुंबई", text(quiz, R.id.firstButton));
		assertEquals("D - चेन्नई", text(quiz, R.id.forthButton));

		click(quiz, R.id.secondButton);
		// Quiz mode only marks the pick, with the selected background and white text, and shows no
		// right or wrong until submit.
		assertPicked(quiz, R.id.secondButton);
		assertEquals(Color.WHITE, ((Button) quiz.findViewById(R.id.secondButton)).getCurrentTextColor());
		click(quiz, R.id.next);
		assertEquals("2/20", text(quiz, R.id.queNumOnVerbal));
		// Question 2 opens with no pick; picking A there and going back shows question 1's B
		// again, so picks are kept per question.
		assertPicked(quiz, 0);
		click(quiz, R.id.firstButton);
		click(quiz, R.id.previous);
		assertPicked(quiz, R.id.secondButton);

		click(quiz, R.id.submit);
		// Submitting the first block stores its end, "20", then finishes the quiz and opens the
		// result screen.
		assertEquals("20", RefrenceWraper.getRefrenceWraper(quiz).getRecordStore(quiz, "quiz_storage"));
		AnswerScreen result = opened(quiz, AnswerScreen.class);
		assertTrue(quiz.isFinishing());
		LinearLayout rows = (LinearLayout) result.findViewById(R.id.ansList);
		assertEquals(20, rows.getChildCount());
		// Each row reads question number, your answer and correct answer once spaces are removed,
		// with "-" for a question left unanswered.
		assertEquals("1BB", shadowOf(rows.getChildAt(0)).innerText().replace(" ", ""));
		assertEquals("2AC", shadowOf(rows.getChildAt(1)).innerText().replace(" ", ""));
		assertEquals("3-A", shadowOf(rows.getChildAt(2)).innerText().replace(" ", ""));
		// In row 2 the second child, your answer A, is red because it differs from the correct C.
		assertEquals(Color.RED, ((TextView) ((LinearLayout) rows.getChildAt(1)).getChildAt(1)).getCurrentTextColor());
		// One of the 20 answers is correct, and the score text is expected to be " 100", leading
		// space included.
		assertEquals("1", text(result, R.id.correctAnsText));
		assertEquals(" 100", text(result, R.id.score));

		click(result, R.id.explain_button);
		ExplianScreen review = opened(result, ExplianScreen.class);
		LinearLayout list = (LinearLayout) review.findViewById(R.id.explainList);
		assertEquals(20, list.getChildCount());
		String first = shadowOf(list.getChildAt(0)).innerText();
		assertTrue(first, first.startsWith("1. भारत की राजधानी क्या है?"));
		assertTrue(first, first.contains("Your ans :  B") && first.contains("Correct Ans :  B"));
		// The review lists all 20 questions with your answer and the correct one, marks unanswered
		// questions "Not answered", and repeats the result screen's totals.
		assertTrue(shadowOf(list.getChildAt(2)).innerText().contains("Not answered"));
		assertEquals("1", text(review, R.id.correctAnsText));
		assertEquals(" 100", text(review, R.id.score));
		click(review, R.id.next_button_exp);
		Intent again = shadowOf(review).getNextStartedActivity();
		assertEquals(QuizScreen.class.getName(), again.getComponent().getClassName());
		// Next on the review screen restarts the quiz in a fresh task with a cleared back stack,
		// while previous only finishes the review.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, again.getFlags());
		click(review, R.id.previous_button_exp);
		assertTrue(review.isFinishing());

		click(result, R.id.share_button);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(result).getNextStartedActivity().getAction());
		click(result, R.id.home_button);
		assertTrue(result.isFinishing());
	}

	@Test
	public void nextAndPreviousStayInsideTheBlock() throws Exception {
		QuizScreen quiz = quiz();
		// Previous on question 1 does nothing, and 25 presses of next stop at 20/20, so navigation
		// never leaves the block.
		click(quiz, R.id.previous);
		assertEquals("1/20", text(quiz, R.id.queNumOnVerbal));
		for (int i = 0; i < 25; i++) {
			click(quiz, R.id.next);
		}
		assertEquals("20/20", text(quiz, R.id.queNumOnVerbal));
		assertEquals("जल का रासायनिक सूत्र क्या है?", text(quiz, R.id.questionOnVerbal));
		// As on the home screen, one back press does not finish; the back button then counts as
		// the second press.
		quiz.onBackPressed();
		assertFalse(quiz.isFinishing());
		click(quiz, R.id.back_button);
		assertTrue(quiz.isFinishing());
	}

	@Test
	public void resultNextStartsTheFollowingBlockThenWraps() throws Exception {
		QuizScreen quiz = quiz();
		click(quiz, R.id.submit);
		AnswerScreen result = opened(quiz, AnswerScreen.class);
		click(result, R.id.next_button);
		assertTrue(result.isFinishing());
		QuizScreen second = opened(result, QuizScreen.class);
		assertEquals("1/20", text(second, R.id.queNumOnVerbal));
		assertEquals("मानव शरीर की सबसे बड़ी हड्डी कौन सी है?", text(second, R.id.questionOnVerbal));

		click(second, R.id.submit);
		assertEquals("40", RefrenceWraper.getRefrenceWraper(second).getRecordStore(second, "quiz_storage"));
		result = opened(second, AnswerScreen.class);
		click(result, R.id.next_button);
		assertEquals("भारत की राजधानी क्या है?", text(opened(result, QuizScreen.class), R.id.questionOnVerbal));
	}
}

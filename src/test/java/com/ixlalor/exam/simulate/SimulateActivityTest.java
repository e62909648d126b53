/*
 * Checks the mock-exam entry screen and the exam it starts, end to end. A signed-in user and a
 * downloaded bank fill the entry screen, and clicking start must launch RealExamActivity.
 * ExamScreen then wraps that activity to drive its pager, answers and toolbar. The test checks
 * which question types were drawn, that the clock runs, which toolbar buttons are hidden, that
 * answering moves the pager on, and that the submit dialog counts the questions left unanswered.
 */
package com.ixlalor.exam.simulate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.Await;
import com.ixlalor.Banks;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.ExamScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SimulateActivityTest {

	@After
	public void close() {
		ExamScreen.close();
	}

	@Test
	public void showsBankAndStartRunsTheExamUntilTheSubmitDialog() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, "13700000501");
		Banks.download(context, "101");

		SimulateActivity simulate = Robolectric.buildActivity(SimulateActivity.class).setup().get();
		// The mobile number is shown with its middle four digits masked.
		assertEquals("137****0501", text(simulate, R.id.simulate_user));
		assertEquals(Banks.entry("101").get("name").getAsString(), text(simulate, R.id.simulate_course));
		// The standard row reads 14 questions and 30 minutes; the 14 matches the length of the
		// type string checked below.
		assertEquals("14题 ， 30分钟", text(simulate, R.id.simulate_standard));
		assertEquals("满分100分， 60分及格", text(simulate, R.id.simulate_score));

		simulate.findViewById(R.id.simulate_exam).performClick();
		Intent started = shadowOf(simulate).getNextStartedActivity();
		assertEquals(RealExamActivity.class.getName(), started.getComponent().getClassName());
		ExamScreen s = new ExamScreen(RealExamActivity.class);

		// Each drawn question appends its type id. "11111222223334" therefore means five of type
		// 1, five of type 2, three of type 3 and one of type 4, grouped in type order.
		StringBuilder types = new StringBuilder(); // drawn per type by the book's counts, in type order
		for (ExamEntity e : s.activity.getDataList()) {
			types.append(e.getType().id());
		}
		assertEquals("11111222223334", types.toString());

		TextView clock = (TextView) s.activity.findViewById(R.id.titlebar_other_tx);
		assertEquals(View.VISIBLE, clock.getVisibility());
		// Await polls until the clock has left its 30:00 start, which shows it runs on its own
		// here.
		Await.until(() -> clock.getText().toString().matches("29:\\d\\d"));

		for (int id : new int[] {R.id.exam_question_remove, R.id.exam_question_answer,
				R.id.exam_question_setting, R.id.exam_question_recover}) {
			// Remove, show-answer, settings and recover are hidden during a mock exam; only jump
			// and submit stay.
			assertEquals(View.GONE, s.activity.findViewById(id).getVisibility());
		}
		assertEquals(View.VISIBLE, s.activity.findViewById(R.id.exam_question_jump).getVisibility());
		assertEquals(View.VISIBLE, s.activity.findViewById(R.id.exam_question_submit).getVisibility());

		List<ExamEntity> drawn = s.activity.getDataList();
		// Picks a letter different from the first correct answer so that the first question is
		// graded wrong.
		s.choose(drawn.get(0).getAnswer_correct().get(0).equals("A") ? "B" : "A"); // wrong
		// Idling 600 ms lets the delayed move to the next page run. The pager advances after a
		// wrong answer as well as after a right one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(1, s.pager().getCurrentItem());
		s.choose(drawn.get(1).getAnswer_correct().get(0)); // right
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		assertEquals(2, s.pager().getCurrentItem());

		s.tool(R.id.exam_question_submit);
		// Fourteen questions with two answered leaves 12 unanswered.
		assertEquals("您还有12题未作答，确定交卷吗？", dialogText(s));
		// Cancel dismisses the dialog without submitting, so the exam can go on.
		dialog(s).findViewById(R.id.submit_cancle).performClick();
		ExamScreen.idle();

		// Index 13 is the last question, the single type-4 question, which needs a confirm.
		// Confirming it brings the submit dialog back with 11 left.
		s.swipeTo(13);
		s.choose("A");
		s.confirm();
		assertEquals("您还有11题未作答，确定交卷吗？", dialogText(s));
	}

	/**
	 * Looks the dialog up by its fragment tag; if no dialog is showing, the cast result is null
	 * and getView throws.
	 */
	private static View dialog(ExamScreen s) {
		return ((DialogFragment) s.activity.getSupportFragmentManager().findFragmentByTag("sureToSubmit")).getView();
	}

	private static String dialogText(ExamScreen s) {
		return ((TextView) dialog(s).findViewById(R.id.submit_content)).getText().toString();
	}

	private static String text(SimulateActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

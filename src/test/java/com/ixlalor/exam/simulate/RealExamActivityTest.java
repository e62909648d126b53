/*
 * Drives the timed mock-exam screen's clock by hand and checks the countdown text and the time it
 * records on pause. setPause stops the screen's own clock, and each message sent straight to its
 * handler counts as one tick. Pausing the controller stores the time used in the shared
 * ExamScoreData, where the test reads it back. Resume and setPause then restart the cycle. When
 * the current bank has no stored book, the clock starts from a longer default.
 */
package com.ixlalor.exam.simulate;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Message;
import android.widget.TextView;

import com.ixlalor.Banks;
import com.ixlalor.R;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.sphelp.BankHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealExamActivityTest {

	private ActivityController<RealExamActivity> controller;

	@After
	public void close() {
		// Each test assigns controller, so this teardown always has a live activity to pause, stop
		// and destroy.
		controller.pause().stop().destroy();
	}

	@Test
	public void clockCountsDownPaddedAndTimeUsedIsTakenOnPause() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Banks.download(context, "101");
		controller = Robolectric.buildActivity(RealExamActivity.class).setup();
		RealExamActivity exam = controller.get();
		exam.setPause(); // the screen's own clock stops; the test ticks it
		ExamScreen.idle();

		// Each row holds the clock after ticking, the time used as mm:ss, and that time in
		// seconds. For example, 28:35 on a 30:00 clock is 85 seconds, shown as 01:25.
		String[][] cases = { // clock shown, time used, seconds used
				{"28:35", "01:25", "85"}, {"28:00", "02:00", "120"},
				{"09:05", "20:55", "1255"}, {"00:00", "30:00", "1800"}};
		for (String[] c : cases) {
			tickTo(exam, c[0]);
			controller.pause();
			assertEquals(c[0], c[1], ExamScoreData.instance().getTime());
			assertEquals(c[0], c[2], ExamScoreData.instance().getDuration());
			// Resuming restarts the screen's clock, so setPause must follow before the next manual
			// ticks.
			controller.resume();
			exam.setPause();
		}
		exam.handler.handleMessage(Message.obtain()); // the tick after 00:00 says time is up
		assertEquals(context.getString(R.string.simulate_exam_finish), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeUsedCountsFromTheDefaultClockWithoutAStoredBook() {
		Context context = RuntimeEnvironment.getApplication();
		ExamScreen.loadBank();
		BankHelp.setCurrentBankId(context, "no-book");
		controller = Robolectric.buildActivity(RealExamActivity.class).setup();
		RealExamActivity exam = controller.get();
		exam.setPause();
		// 88:35 with 85 seconds used means the default clock starts at 90:00, not 30:00.
		tickTo(exam, "88:35");
		controller.pause();
		assertEquals("01:25", ExamScoreData.instance().getTime());
		assertEquals("85", ExamScoreData.instance().getDuration());
	}

	private static void tickTo(RealExamActivity exam, String clock) {
		TextView tv = (TextView) exam.findViewById(R.id.titlebar_other_tx);
		// The loop is capped at 1801 messages, enough for the 1800 seconds of a 30:00 clock. If
		// the text never matches, the assert after the loop fails instead of the loop running
		// forever.
		for (int i = 0; i <= 1800 && !tv.getText().toString().equals(clock); i++) {
			exam.handler.handleMessage(Message.obtain());
		}
		assertEquals(clock, tv.getText().toString());
	}
}

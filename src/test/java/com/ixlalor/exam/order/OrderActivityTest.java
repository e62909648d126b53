/*
 * Tests order practice: reopening the screen returns to the saved position, a bank whose questions
 * are all answered offers to start over, and answers given here show up in the special, error and
 * count screens. Each test first loads the current bank through ExamScreen, and @After closes any
 * screen still open.
 */
package com.ixlalor.exam.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.exam.special.SpecialActivity;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.me.count.CountActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.sphelp.SettingHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Order practice: where it starts and the offer to start over. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

	@After
	public void close() {
		ExamScreen.close();
	}

	@Test
	public void resumesAtTheSavedPosition() {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.swipeTo(4);
		ExamScreen.close();
		s = new ExamScreen(OrderActivity.class);
		// Index 4 shows as "5/12", because the counter counts from 1.
		assertEquals("5/12", s.counter());
		assertEquals("禁止标志的基本形状是（ ）。", s.title());
	}

	@Test
	public void allAnsweredOffersToStartOver() throws Exception {
		ExamScreen.loadBank();
		DBUtil db = new DBUtil(RuntimeEnvironment.getApplication());
		for (int id = 1; id <= 12; id++) db.updateWhetherAnswer(1, id);
		// loadBank returns the application's own list, so later checks on bank see changes that
		// the screen makes in memory.
		List<ExamEntity> bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		// Saving index 2 lets the test tell the two outcomes apart: cancelling keeps "3/12" and
		// restarting goes back to "1/12".
		s.swipeTo(2);
		ExamScreen.close();

		// cancel keeps the answers
		s = new ExamScreen(OrderActivity.class);
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals(s.activity.getString(R.string.orderexam_dialog_title),
				((TextView) d.findViewById(R.id.txt_title)).getText().toString());
		d.findViewById(R.id.btn_pos).performClick();
		assertFalse(d.isShowing());
		assertEquals("3/12", s.counter());
		assertTrue(bank.get(0).getIs_answered());
		ExamScreen.close();

		s = new ExamScreen(OrderActivity.class);
		d = ShadowDialog.getLatestDialog();
		assertEquals(s.activity.getString(R.string.orderexam_dialog_nebtn),
				((TextView) d.findViewById(R.id.btn_neg)).getText().toString());
		// btn_neg starts over, and the idle runs what the click posted.
		d.findViewById(R.id.btn_neg).performClick();
		ExamScreen.idle();
		assertEquals("1/12", s.counter());
		assertEquals("生产经营单位的从业人员有依法获得安全生产保障的权利。", s.title());
		for (ExamEntity e : bank) assertFalse(e.getIs_answered());
		// The reset of the file runs off the main thread, so the test waits for id 12 before it
		// checks every row.
		Await.until(() -> ExamScreen.db("is_answered", 12) == 0);
		for (int id = 1; id <= 12; id++) assertEquals(0, ExamScreen.db("is_answered", id));
	}

	@Test
	public void answersShowInTheSpecialErrorAndCountScreens() {
		ExamScreen.loadBank();
		SettingHelp.setAutoJump(RuntimeEnvironment.getApplication(), true);
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.choose("A"); // right: the jump to the next question waits half a second
		s.swipeTo(1);
		s.choose("A"); // wrong: the answer is B
		ExamScreen.close(); // before the jump
		// Running the looper past the half-second delay fires the pending jump after the screen
		// has closed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

		// home reloads the bank from its file, as on the next start
		Robolectric.buildActivity(HomeActivity.class).setup().destroy();
		ListView special = (ListView) open(SpecialActivity.class).findViewById(R.id.special_lv);
		assertEquals("10", ((TextView) special.getChildAt(1).findViewById(R.id.special_num)).getText().toString());

		s = new ExamScreen(ErrorActivity.class);
		// Only the question answered wrongly, at index 1, is in the error list.
		assertEquals("1/1", s.counter());
		assertEquals("特种作业人员未经培训取得资格证书，也可以临时上岗作业。", s.title());
		ExamScreen.close();

		ListView count = (ListView) open(CountActivity.class).findViewById(R.id.count_listview);
		// row 0 is the list's head, then undone, wrong, right, precision
		String[] shown = { "10", "1", "1", "1/2" };
		for (int i = 0; i < shown.length; i++) {
			assertEquals(shown[i], ((TextView) count.getChildAt(i + 1).findViewById(R.id.count_count)).getText().toString());
		}
	}

	/**
	 * Idling the main looper runs the screen's posted work, so the list rows exist before
	 * getChildAt reads them.
	 */
	private static Activity open(Class<? extends Activity> cls) {
		Activity a = Robolectric.buildActivity(cls).setup().visible().get();
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}
}

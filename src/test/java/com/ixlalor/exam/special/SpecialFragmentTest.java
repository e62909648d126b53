/*
 * Checks the special-practice list, whose five rows each show a label and a count and open a list
 * screen. The counts come from the current bank's stored question flags. The second test writes
 * answered, failed and excluded flags through DBUtil before opening the screen, so the rows must
 * reflect them. open goes through HomeActivity first so the current bank is loaded before
 * SpecialActivity reads it.
 */
package com.ixlalor.exam.special;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.db.DBUtil;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.sphelp.BankHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpecialFragmentTest {

	/** The default bank untouched: 3 true/false, 4 single, 3 multi and 2 analysis questions, none answered. */
	@Test
	public void showsTheFiveCountsAndEachRowOpensItsList() {
		SpecialActivity a = open();
		ListView lv = (ListView) a.findViewById(R.id.special_lv);
		// 12 is 3 + 4 + 3 + 2, every question still undone; the two analysis questions have no
		// type row of their own.
		assertEquals(Arrays.asList("易错题 0", "未做题 12", "判断题 3", "单选题 4", "多选题 3"), rows(lv));
		Class<?>[] lists = { FallibleActivity.class, UnDoneActivity.class, JudgedActivity.class,
				SingleActivity.class, MultiActivity.class };
		for (int i = 0; i < lists.length; i++) {
			// Clicking row i must start lists[i], so the array order has to match the row order.
			lv.performItemClick(lv.getChildAt(i), i, i);
			Intent started = shadowOf(a).getNextStartedActivity();
			assertEquals(lists[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void countsFollowWhatTheExamScreensStored() {
		Context context = RuntimeEnvironment.getApplication();
		DBUtil db = new DBUtil(context);
		// The path must point at the current bank before any update, so the writes land where the
		// screen reads.
		db.setDbPath(BankHelp.getCurrentBank(context));
		// true/false 1 answered and failed three times: error-prone
		db.updateWhetherAnswer(1, 1);
		db.updateFailedCount(3, 1);
		// single 4 answered and failed twice: not yet error-prone
		db.updateWhetherAnswer(1, 4);
		db.updateFailedCount(2, 4);
		db.updateWhetherAnswer(1, 8);
		// removed questions count nowhere, failed or not
		db.updateWhetherExcluded(1, 2);
		db.updateFailedCount(5, 2);
		db.updateWhetherExcluded(1, 11);

		// Only question 1 reached three failures, so error-prone is 1; question 4 had two and
		// question 2 is excluded. Undone is 12 − 3 answered (1, 4, 8) − 2 excluded (2, 11) = 7.
		// Judged drops from 3 to 2 for the excluded question 2, while answering removes nothing
		// from the type rows.
		assertEquals(Arrays.asList("易错题 1", "未做题 7", "判断题 2", "单选题 4", "多选题 3"),
				rows((ListView) open().findViewById(R.id.special_lv)));
	}

	/** Home loads the current bank into the application as on start; then the special screen opens from it. */
	private static SpecialActivity open() {
		// Only the start-up side effect is needed, so the home screen is destroyed at once.
		Robolectric.buildActivity(HomeActivity.class).setup().destroy();
		SpecialActivity a = Robolectric.buildActivity(SpecialActivity.class).setup().visible().get();
		// Idling runs posted work, so rows filled after creation exist before they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static List<String> rows(ListView lv) {
		List<String> rows = new ArrayList<String>();
		// This reads only the laid-out children, which is why open makes the activity visible
		// first.
		for (int i = 0; i < lv.getChildCount(); i++) {
			rows.add(((TextView) lv.getChildAt(i).findViewById(R.id.special_title)).getText() + " "
					+ ((TextView) lv.getChildAt(i).findViewById(R.id.special_num)).getText());
		}
		return rows;
	}
}

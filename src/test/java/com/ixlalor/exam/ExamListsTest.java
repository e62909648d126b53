/*
 * Marks questions of the current bank as failed, collected, excluded or answered through DBUtil,
 * reloads the bank, and then checks which question ids each list screen selects and in what order.
 * shown() opens a screen with ExamScreen and also checks its counter, which is "1/n" for n
 * questions and "0/0" for none. The @After close releases a screen that was left open by a failed
 * assertion.
 */
package com.ixlalor.exam;

import static org.junit.Assert.assertEquals;

import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.special.FallibleActivity;
import com.ixlalor.exam.special.JudgedActivity;
import com.ixlalor.exam.special.MultiActivity;
import com.ixlalor.exam.special.SingleActivity;
import com.ixlalor.exam.special.UnDoneActivity;
import com.ixlalor.me.collection.CollectionActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.me.remove.RemoveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What each list screen (special practice, errors, collection, removed) selects. */
@RunWith(RobolectricTestRunner.class)
public class ExamListsTest {

	@After
	public void close() {
		ExamScreen.close();
	}

	private static List<Integer> shown(Class<? extends BaseExamActivity> cls) {
		ExamScreen s = new ExamScreen(cls);
		List<Integer> ids = new ArrayList<Integer>();
		for (ExamEntity e : s.activity.getDataList()) ids.add(e.getId());
		// For example, two ids give "1/2" and no ids give "0/0".
		assertEquals(cls.getSimpleName(), (ids.isEmpty() ? 0 : 1) + "/" + ids.size(), s.counter());
		// Closed before the next screen opens, because the screens share singleton fragments.
		ExamScreen.close();
		return ids;
	}

	@Test
	public void eachListSelectsByItsRule() {
		// Loads the bank into the application before the marks are written.
		ExamScreen.loadBank();
		DBUtil db = new DBUtil(RuntimeEnvironment.getApplication());
		// Arguments are (count, id), so ids 1, 2, 4 and 9 get failed counts 3, 1, 2 and 5.
		db.updateFailedCount(3, 1);
		db.updateFailedCount(1, 2);
		db.updateFailedCount(2, 4);
		db.updateFailedCount(5, 9);
		db.updateWhetherCollected(1, 5);
		db.updateWhetherCollected(1, 12);
		db.updateWhetherExcluded(1, 6);
		db.updateWhetherExcluded(1, 9);
		db.updateWhetherAnswer(1, 3);
		db.updateWhetherAnswer(1, 7);
		// Reloads the bank so that the in-memory entities carry the new marks.
		ExamScreen.loadBank();

		assertEquals(Arrays.asList(1), shown(FallibleActivity.class)); // failed more than twice, not removed
		// Answered ids 3 and 7 and removed ids 6 and 9 are left out.
		assertEquals(Arrays.asList(1, 2, 4, 5, 8, 10, 11, 12), shown(UnDoneActivity.class));
		// Id 3 is listed although it was answered, and Single lists the answered id 7, so these
		// type lists ignore the answered flag.
		assertEquals(Arrays.asList(1, 2, 3), shown(JudgedActivity.class));
		assertEquals(Arrays.asList(4, 5, 7), shown(SingleActivity.class));
		assertEquals(Arrays.asList(8, 10), shown(MultiActivity.class));
		// Id 9 is listed although it was removed, because the error list shows every id with a
		// failed count.
		assertEquals(Arrays.asList(1, 2, 4, 9), shown(ErrorActivity.class));
		assertEquals(Arrays.asList(5, 12), shown(CollectionActivity.class));
		assertEquals(Arrays.asList(6, 9), shown(RemoveActivity.class));
	}
}

/*
 * Checks that random practice shows every question that has not been removed, in shuffled order:
 * id 2 is marked excluded, and the shown ids must sort to the other eleven without already being
 * in sorted order.
 */
package com.ixlalor.exam.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.ExamScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

	@After
	public void close() {
		ExamScreen.close();
	}

	@Test
	public void shufflesTheQuestionsNotRemoved() {
		ExamScreen.loadBank();
		new DBUtil(RuntimeEnvironment.getApplication()).updateWhetherExcluded(1, 2);
		// Reloads the bank so that the exclusion reaches the in-memory list.
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(RandomActivity.class);
		List<Integer> ids = new ArrayList<Integer>();
		for (ExamEntity e : s.activity.getDataList()) ids.add(e.getId());
		List<Integer> sorted = new ArrayList<Integer>(ids);
		java.util.Collections.sort(sorted);
		assertEquals(java.util.Arrays.asList(1, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), sorted);
		assertNotEquals(sorted, ids);
		assertEquals("1/11", s.counter());
		// The first title shown is the first shuffled entry, so the screen follows the shuffled
		// order.
		assertEquals(s.activity.getDataList().get(0).getTitle(), s.title());
	}
}

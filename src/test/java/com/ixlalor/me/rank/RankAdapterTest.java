/*
 * Checks the natural order of RankEntity and the rows RankAdapter builds from it. Entries sort by
 * higher score first and, among equal scores, by shorter time, with an unparsable time last. Each
 * row shows its 1-based position and the seconds as minutes and seconds.
 */
package com.ixlalor.me.rank;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.entity.RankEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankAdapterTest {

	@Test
	public void rankingSortsBestScoreThenShortestTimeAndRowsShowPositionAndTime() {
		List<RankEntity> list = new ArrayList<RankEntity>();
		list.add(entity("13000000001", 70, "45"));
		list.add(entity("13000000002", 90, "3600"));
		list.add(entity("13000000003", 70, "bad"));
		list.add(entity("13000000004", 70, "125"));
		list.add(entity("13000000005", 100, "600"));
		Collections.sort(list);
		StringBuilder order = new StringBuilder();
		for (RankEntity e : list) {
			// Character 10 is the last digit of each number, so the order reads as one digit per
			// entry.
			order.append(e.getName().charAt(10));
		}
		// 100 (5) and 90 (2) come first, then the 70s by time: 45 s (1), 125 s (4), "bad" (3).
		assertEquals("52143", order.toString());

		RankAdapter adapter = new RankAdapter(RuntimeEnvironment.getApplication(), list);
		// 600 s gives 10 min 0 s, 3600 s gives 60 min, 45 s gives 0 min 45 s and 125 s gives 2 min
		// 5 s. "bad" gives the format-error text.
		String[] times = {"10分0秒", "60分0秒", "0分45秒", "2分5秒", "格式错误"};
		for (int i = 0; i < times.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals("" + (i + 1), text(row, R.id.listcell_rank_position));
			assertEquals(times[i], text(row, R.id.listcell_rank_time));
		}
	}

	private static RankEntity entity(String mobile, int score, String time) {
		RankEntity e = new RankEntity();
		e.setName(mobile);
		e.setScore(score);
		e.seTime(time);
		return e;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

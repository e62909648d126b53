package com.ixlalor.me.rank;

import static org.junit.Assert.assertEquals;

import android.content.Context;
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
	public void rankingSortsBestScoreThenShortestTimeAndRowsShowPositionMaskedNumberAndTime() {
		List<RankEntity> list = new ArrayList<RankEntity>();
		list.add(entity("13000000001", 70, "45"));
		list.add(entity("13000000002", 90, "3600"));
		list.add(entity("13000000003", 70, "bad"));
		list.add(entity("13000000004", 70, "125"));
		list.add(entity("13000000005", 100, "600"));
		Collections.sort(list);
		StringBuilder order = new StringBuilder();
		for (RankEntity e : list) {
			order.append(e.getName().charAt(10));
		}
		assertEquals("52143", order.toString());

		Context context = RuntimeEnvironment.getApplication();
		RankAdapter adapter = new RankAdapter(context, list);
		String[][] rows = {
				{"1", "130****0005", "100分", "10分0秒"},
				{"2", "130****0002", "90分", "60分0秒"},
				{"3", "130****0001", "70分", "0分45秒"},
				{"4", "130****0004", "70分", "2分5秒"},
				{"5", "130****0003", "70分", "格式错误"}};
		for (int i = 0; i < rows.length; i++) {
			View row = adapter.getView(i, null, null);
			assertEquals(rows[i][0], text(row, R.id.listcell_rank_position));
			assertEquals(rows[i][1], text(row, R.id.rank_name));
			assertEquals(rows[i][2], text(row, R.id.listcell_rank_score));
			assertEquals(rows[i][3], text(row, R.id.listcell_rank_time));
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

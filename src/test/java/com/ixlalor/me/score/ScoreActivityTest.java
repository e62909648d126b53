package com.ixlalor.me.score;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.ixlalor.Await;
import com.ixlalor.Banks;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.stub.server.ExamServer;
import com.ixlalor.stub.server.ExamServer.Report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

	private static final String MOBILE = "13500000301";

	@Test
	public void listsOwnExamsOnBankNewestFirstWithVerdictAndChartsTenNewest() throws Exception {
		ExamServer server = StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, MOBILE);
		Banks.download(context, "101");
		LocalDateTime now = LocalDateTime.now();
		int[] scores = {40, 45, 50, 55, 59, 60, 61, 65, 70, 75, 80, 59}; // oldest first
		for (int i = 0; i < scores.length; i++) {
			server.getReports().add(new Report(MOBILE, "101", scores[i], 125 + i, now.minusDays(12 - i)));
		}
		server.getReports().add(new Report(MOBILE, "102", 99, 100, now));
		server.getReports().add(new Report("13500000302", "101", 98, 100, now));

		ActivityController<ScoreActivity> controller = Robolectric.buildActivity(ScoreActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.score_listview);
		Await.until(() -> list.getAdapter().getCount() == 1 + scores.length);

		assertEquals(context.getString(R.string.score_list_title), text(list, 0, R.id.count_listview_headtitle));
		String newest = now.minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd"));
		assertRow(list, 1, newest, "59分", "2分16秒", R.string.score_fail, R.color.fail_color);
		assertRow(list, 2, null, "80分", "2分15秒", R.string.score_pass, R.color.green);
		assertRow(list, 12, null, "40分", "2分5秒", R.string.score_fail, R.color.fail_color);

		LineChart chart = (LineChart) controller.get().findViewById(R.id.spread_line_chart);
		List<Float> charted = new ArrayList<Float>();
		for (Entry e : chart.getData().getDataSets().get(0).getYVals()) {
			charted.add(e.getVal());
		}
		List<Float> tenNewest = new ArrayList<Float>();
		for (int i = scores.length - 1; i >= scores.length - 10; i--) {
			tenNewest.add((float) scores[i]);
		}
		assertEquals(tenNewest, charted);
		controller.pause().stop().destroy();
	}

	private static void assertRow(ListView list, int pos, String date, String score, String time,
			int verdict, int color) {
		View row = list.getAdapter().getView(pos, null, list);
		if (date != null) {
			assertEquals(date, ((TextView) row.findViewById(R.id.rank_date)).getText().toString());
		}
		assertEquals(score, ((TextView) row.findViewById(R.id.rank_score)).getText().toString());
		assertEquals(time, ((TextView) row.findViewById(R.id.rank_time)).getText().toString());
		TextView assess = (TextView) row.findViewById(R.id.rank_assess);
		assertEquals(list.getContext().getString(verdict), assess.getText().toString());
		assertEquals(list.getContext().getResources().getColor(color), assess.getCurrentTextColor());
	}

	private static String text(ListView list, int pos, int id) {
		View row = list.getAdapter().getView(pos, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

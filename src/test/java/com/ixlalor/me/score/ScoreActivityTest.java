/*
 * Tests the score screen. It lists only the user's own exams on the current bank, newest first,
 * with a pass or fail verdict, and charts the ten newest. A second test checks that a destroyed
 * screen can be garbage collected.
 */
package com.ixlalor.me.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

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
		// Score i is dated 12 - i days back, so the last score, 59, is from yesterday and is the
		// newest.
		int[] scores = {40, 45, 50, 55, 59, 60, 61, 65, 70, 75, 80, 59}; // oldest first
		for (int i = 0; i < scores.length; i++) {
			server.getReports().add(new Report(MOBILE, "101", scores[i], 125, now.minusDays(12 - i)));
		}
		// A report on another bank and one from another user, neither of which may appear.
		server.getReports().add(new Report(MOBILE, "102", 99, 100, now));
		server.getReports().add(new Report("13500000302", "101", 98, 100, now));

		ActivityController<ScoreActivity> controller = Robolectric.buildActivity(ScoreActivity.class).setup();
		ListView list = (ListView) controller.get().findViewById(R.id.score_listview);
		// A head row plus the twelve own reports on bank 101.
		Await.until(() -> list.getAdapter().getCount() == 1 + scores.length);

		assertEquals(context.getString(R.string.score_list_title), text(list, 0, R.id.count_listview_headtitle));
		// The newest row is yesterday's, and its date is cut to month-day.
		assertEquals(now.minusDays(1).format(DateTimeFormatter.ofPattern("MM-dd")), text(list, 1, R.id.rank_date));
		for (int i = 0; i < scores.length; i++) { // newest first
			assertEquals(scores[scores.length - 1 - i] + "分", text(list, 1 + i, R.id.rank_score));
		}
		// The newest score, 59, gets the fail verdict, and the next one, 60, passes.
		assertEquals(context.getString(R.string.score_fail), text(list, 1, R.id.rank_assess));
		assertEquals(context.getString(R.string.score_pass), text(list, 2, R.id.rank_assess));

		LineChart chart = (LineChart) controller.get().findViewById(R.id.spread_line_chart);
		StringBuilder charted = new StringBuilder();
		for (Entry e : chart.getData().getDataSets().get(0).getYVals()) {
			charted.append((int) e.getVal()).append(' ');
		}
		// The ten newest, newest first: the scores reversed with the oldest two, 40 and 45, left
		// out.
		assertEquals("59 80 75 70 65 61 60 59 55 50 ", charted.toString()); // the ten newest
		controller.pause().stop().destroy();
	}

	@Test
	public void closedScreenIsNotKept() throws Exception {
		StubServer.start();
		ActivityController<ScoreActivity> controller = Robolectric.buildActivity(ScoreActivity.class).setup();
		// Waits for the dialog the screen shows on opening to close before tearing the screen
		// down.
		Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		WeakReference<ScoreActivity> closed = new WeakReference<ScoreActivity>(controller.get());
		controller.pause().stop().destroy();
		// Drops the controller so only the weak reference still points at the activity.
		controller = null;
		// the host keeps every dialog and toast shown, which a device doesn't
		ShadowDialog.reset();
		ShadowToast.reset();
		// System.gc() is only a request, so it is retried up to 20 times, about one second in all.
		for (int i = 0; i < 20 && closed.get() != null; i++) {
			System.gc();
			Thread.sleep(50);
		}
		assertNull(closed.get());
	}

	private static String text(ListView list, int pos, int id) {
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}
}

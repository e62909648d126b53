package com.ixlalor.me.count;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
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
public class CountFragmentTest {

	/**
	 * 11 questions counted (one removed): 3 answered right, 1 answered wrong, 7 undone, one of them
	 * failed before. Shares are cut, not rounded, to two decimals; precision is right of answered.
	 */
	@Test
	public void rowsAndPieFollowWhatTheExamScreensStored() {
		Context context = RuntimeEnvironment.getApplication();
		DBUtil db = new DBUtil(context);
		db.setDbPath(BankHelp.getCurrentBank(context));
		// Questions 1, 4, 8 and 5 are marked answered; 5 also gets a failure below, which makes it
		// the one wrong answer.
		for (int id : new int[] { 1, 4, 8, 5 }) {
			db.updateWhetherAnswer(1, id);
		}
		db.updateFailedCount(1, 5);
		// Question 6 has failures but is never answered, so it still counts as undone.
		db.updateFailedCount(2, 6);
		db.updateWhetherAnswer(1, 12);
		db.updateFailedCount(3, 12);
		// Question 12 is answered and failed but excluded, so it leaves the count: 12 in the bank,
		// 11 counted.
		db.updateWhetherExcluded(1, 12);

		CountActivity a = open();
		// 7/11 = 63.636 cut to 63.63 and 1/11 to 9.09, but the right share is the remainder, 100 −
		// 63.63 − 9.09 = 27.28, not 3/11 cut. Precision is 3/(3+1) = 75.0%.
		assertEquals(Arrays.asList("未做题 7 63.63%", "答错题 1 9.09%", "答对题 3 27.28%", "正确率 3/4 75.0%"), rows(a));
		PieChart pie = (PieChart) a.findViewById(R.id.spread_pie_chart);
		assertArrayEquals(new float[] { 3, 1, 7 }, slices(pie), 0f);
		// The centre shows the undone share over its label.
		assertEquals("63.63%\n未做题", pie.getCenterText());
	}

	/** Nothing answered yet: no precision to divide by, shown as 0. */
	@Test
	public void nothingAnsweredIsAllUndone() {
		// All 12 questions are undone; 0/0 shows as 0.0%, not a division error.
		assertEquals(Arrays.asList("未做题 12 100.0%", "答错题 0 0.0%", "答对题 0 0.0%", "正确率 0/0 0.0%"), rows(open()));
	}

	/** Home loads the current bank into the application as on start; then the count screen opens from it. */
	private static CountActivity open() {
		Robolectric.buildActivity(HomeActivity.class).setup().destroy();
		CountActivity a = Robolectric.buildActivity(CountActivity.class).setup().visible().get();
		// Runs what the screens posted to the main thread, so the list and chart are filled before
		// they are read.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static List<String> rows(CountActivity a) {
		ListView lv = (ListView) a.findViewById(R.id.count_listview);
		List<String> rows = new ArrayList<String>();
		// row 0 is the list's head
		for (int i = 1; i < lv.getChildCount(); i++) {
			View row = lv.getChildAt(i);
			rows.add(text(row, R.id.count_label) + " " + text(row, R.id.count_count) + " " + text(row, R.id.count_percent));
		}
		return rows;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Slice values in the chart's order: right, wrong, undone. */
	private static float[] slices(PieChart pie) {
		List<Entry> entries = pie.getData().getDataSets().get(0).getYVals();
		float[] values = new float[entries.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = entries.get(i).getVal();
		}
		return values;
	}
}

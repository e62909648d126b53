/*
 * Builds score rows directly from ScoreAdapterItem under a bank pass line of 70. A score at the
 * line passes, and a score below it fails in the fail colour. The date is cut to month-day and the
 * seconds are shown as minutes and seconds. A non-numeric time gives the format-error text, and a
 * date not in dash form gives an empty date.
 */
package com.ixlalor.me.score;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.sphelp.BankHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreAdapterItemTest {

	@Test
	public void verdictFollowsBankPassLineAndDateAndTimeAreFormatted() {
		Context context = RuntimeEnvironment.getApplication();
		BankHelp.setCurrentBankPassLine(context, 70);

		// 70 equals the pass line and still passes, so the line itself counts as a pass. 60 s
		// shows as 1 min 0 s.
		View atLine = new ScoreAdapterItem("2024-05-06 10:11:12", "70", "60").getView(context, null, null);
		assertEquals(context.getString(R.string.score_pass), text(atLine, R.id.rank_assess));
		assertEquals("05-06", text(atLine, R.id.rank_date));
		assertEquals("1分0秒", text(atLine, R.id.rank_time));

		View below = new ScoreAdapterItem("2024-12-31 23:59:59", "69", "59").getView(context, null, null);
		assertEquals(context.getString(R.string.score_fail), text(below, R.id.rank_assess));
		assertEquals(context.getResources().getColor(R.color.fail_color),
				((TextView) below.findViewById(R.id.rank_score)).getCurrentTextColor());
		assertEquals("0分59秒", text(below, R.id.rank_time));

		// "2024/05/06" does not parse as yyyy-MM-dd, so the date is empty. "1:20" is not a number
		// of seconds.
		View odd = new ScoreAdapterItem("2024/05/06", "80", "1:20").getView(context, null, null);
		assertEquals(context.getString(R.string.score_formate_error), text(odd, R.id.rank_time));
		assertEquals("", text(odd, R.id.rank_date));
		// 3725 s is 62 min 5 s.
		assertEquals("62分5秒", text(new ScoreAdapterItem("2024-05-06 10:11:12", "80", "3725")
				.getView(context, null, null), R.id.rank_time));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

/*
 * Tests the ranking screen against the reports held by the test server, and tests its share
 * button. The first test seeds three reports on bank "101". It loads the screen, then adds a fresh
 * report of the user's own and clicks through the four range tabs. On each tab it checks the
 * user's own position, the order of masked numbers and the score and time cells. The second test
 * clicks the title bar's share image and checks what the share request was given. Each test drives
 * the activity through a controller and tears it down at the end.
 */
package com.ixlalor.me.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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

import cn.sharesdk.onekeyshare.OnekeyShare;

@RunWith(RobolectricTestRunner.class)
public class RankActivityTest {

	/**
	 * The signed-in user. Rows show numbers masked to the first three and last four digits, so
	 * "13600000401" appears as "136****0401".
	 */
	private static final String MOBILE = "13600000401";

	@Test
	public void rangesRankBestFirstWithOwnPositionOrNoRank() throws Exception {
		ExamServer server = StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, MOBILE);
		Banks.download(context, "101");
		LocalDateTime now = LocalDateTime.now();
		// Emptied first so that only the reports seeded below are ranked.
		server.getReports().clear();
		server.getReports().add(new Report("13600000402", "101", 72, 500, now));
		server.getReports().add(new Report("13600000403", "101", 90, 1200, now));
		// Dated 40 days back, so this report falls outside today, this week and this month, and
		// counts only for the all-time range.
		server.getReports().add(new Report(MOBILE, "101", 95, 300, now.minusDays(40)));

		ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class).setup();
		RankActivity activity = controller.get();
		ListView list = (ListView) activity.findViewById(R.id.rank_listview);
		TextView noRank = (TextView) activity.findViewById(R.id.tv_position);
		// One head row plus the two other users. The user's old exam is outside the range the
		// screen opens on, so the no-rank text shows and the divider line stays hidden.
		Await.until(() -> list.getAdapter().getCount() == 1 + 2);
		assertEquals(View.VISIBLE, noRank.getVisibility());
		assertEquals(context.getString(R.string.rank_norank), noRank.getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.rank_line).getVisibility());

		// A fresh 72 points in 610 s ties 0402 on score but took longer, so in the short ranges it
		// sorts after 0402.
		server.getReports().add(new Report(MOBILE, "101", 72, 610, now));
		// All time: the user's best is the 95 from 40 days ago, giving the order 95, 90, 72 and
		// own place 1.
		assertRanking(activity, R.id.rank_all, "1", "136****0401", "136****0403", "136****0402");
		// In week, month and today the user's best is the new 72/610, so the order is 90, 72/500,
		// 72/610 and own place 3.
		assertRanking(activity, R.id.rank_week, "3", "136****0403", "136****0402", "136****0401");
		assertRanking(activity, R.id.rank_month, "3", "136****0403", "136****0402", "136****0401");
		assertRanking(activity, R.id.rank_today, "3", "136****0403", "136****0402", "136****0401");
		// After the today tab, row 1 is 0403 with 1200 s, which shows as 20 minutes 0 seconds.
		assertEquals("90分", cell(list, 1, R.id.listcell_rank_score));
		assertEquals("20分0秒", cell(list, 1, R.id.listcell_rank_time));
		assertEquals(View.GONE, noRank.getVisibility());
		controller.pause().stop().destroy();
	}

	@Test
	public void shareHandsTitleTextWithBankNameLinkAndImage() throws Exception {
		StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, MOBILE);
		Banks.download(context, "101");
		// visible() attaches the window; without it isShown() is false.
		ActivityController<RankActivity> controller = Robolectric.buildActivity(RankActivity.class).setup().visible();
		View share = controller.get().findViewById(R.id.titlebar_other_img);
		assertTrue(share.isShown());
		share.performClick();

		OnekeyShare shown = OnekeyShare.getLastShown();
		assertEquals(context.getString(R.string.app_name), shown.getTitle());
		// Title head, the bank's catalogue name, title foot, then the link on its own line.
		assertEquals(context.getString(R.string.rank_share_title_head) + Banks.entry("101").get("name").getAsString()
				+ context.getString(R.string.rank_share_title_foot) + "\nhttp://dwz.cn/2aQyFq", shown.getText());
		assertEquals("http://dwz.cn/2aQyFq", shown.getUrl());
		assertEquals(context.getFilesDir() + "/share.png", shown.getImagePath());
		controller.pause().stop().destroy();
	}

	private static void assertRanking(RankActivity activity, int range, String position, String... names)
			throws Exception {
		ListView list = (ListView) activity.findViewById(R.id.rank_listview);
		TextView own = (TextView) activity.findViewById(R.id.view_rank_position);
		// Cleared so the wait below passes only once the clicked tab has written its own answer,
		// and not on the previous tab's text.
		own.setText("");
		activity.findViewById(range).performClick();
		Await.until(() -> own.getText().length() > 0);
		assertEquals(position, own.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.rank_line).getVisibility());
		// The extra 1 is the head row, which is also why names are read from position i + 1.
		assertEquals(1 + names.length, list.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], cell(list, i + 1, R.id.rank_name));
		}
	}

	private static String cell(ListView list, int pos, int id) {
		// Builds a fresh row view from the adapter, so cells can be read without depending on
		// which rows are laid out.
		View row = list.getAdapter().getView(pos, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

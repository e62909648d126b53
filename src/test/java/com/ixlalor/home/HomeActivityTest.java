/*
 * Checks the home screen: its title, the entries and tiles that start other screens, the side
 * drawer opened from the title bar, and the double-back exit. open builds and shows the activity,
 * drains the main looper and keeps the controller in home, so the teardown can destroy it.
 * assertOpens clicks a view and compares the class of the next started activity. The mock-exam
 * entry depends on the current bank: it is refused for the default bank and opens once a stored
 * book is made current.
 */
package com.ixlalor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.bankstore.BankStoreActivity;
import com.ixlalor.bankstore.my.MyBankActivity;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.exam.order.OrderActivity;
import com.ixlalor.exam.random.RandomActivity;
import com.ixlalor.exam.simulate.SimulateActivity;
import com.ixlalor.exam.special.SpecialActivity;
import com.ixlalor.feedback.FeedBackAvtivity;
import com.ixlalor.me.collection.CollectionActivity;
import com.ixlalor.me.count.CountActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.me.rank.RankActivity;
import com.ixlalor.me.remove.RemoveActivity;
import com.ixlalor.me.score.ScoreActivity;
import com.ixlalor.message.MessageActivity;
import com.ixlalor.setting.SettingActivity;
import com.ixlalor.sphelp.BankHelp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private ActivityController<HomeActivity> home;

	/** The home screen's fragments are shared (static): a later home shows them only once this one is gone. */
	@After
	public void closeHome() {
		home.destroy();
	}

	@Test
	public void entriesAndTilesOpenTheirScreens() {
		HomeActivity a = open();
		// With the default bank the title bar shows the default title.
		assertEquals(a.getString(R.string.home_center_defaulttitle), text(a.getWindow().getDecorView(), R.id.titlebar_title));
		int[] entries = { R.id.home_center_head_order, R.id.home_center_head_random, R.id.home_center_head_special };
		Class<?>[] entryScreens = { OrderActivity.class, RandomActivity.class, SpecialActivity.class };
		for (int i = 0; i < entries.length; i++) {
			assertOpens(a, a.findViewById(entries[i]), entryScreens[i]);
		}
		// the free default bank has no mock exam
		a.findViewById(R.id.home_center_head_simulate).performClick();
		// No screen is started; a toast explains why instead.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("此免费题库不能模拟考，请前往题库商场查看更多", ShadowToast.getTextOfLatestToast());

		int[] tiles = { R.string.home_center_error, R.string.home_center_collection, R.string.home_center_remove,
				R.string.home_center_score, R.string.home_center_count, R.string.home_center_rank };
		Class<?>[] tileScreens = { ErrorActivity.class, CollectionActivity.class, RemoveActivity.class,
				ScoreActivity.class, CountActivity.class, RankActivity.class };
		// Tiles are found by label rather than by position, so their order in the grid does not
		// matter.
		ViewGroup grid = (ViewGroup) a.findViewById(R.id.home_gridview);
		for (int i = 0; i < tiles.length; i++) {
			assertOpens(a, tile(grid, a.getString(tiles[i])), tileScreens[i]);
		}

		// a downloaded bank chosen elsewhere: back on home the title is its name and the mock exam opens
		DBBookEntity book = new DBBookEntity();
		book.setBookId("201");
		book.setBookName("低压电工作业");
		// Stores a book record and makes it the current bank. Pausing and resuming makes home read
		// the current bank again, which updates the title and unlocks the mock exam.
		new BookOperator().addOneRecord(book);
		BankHelp.setCurrentBankId(a, "201");
		home.pause().resume();
		assertEquals("低压电工作业", text(a.getWindow().getDecorView(), R.id.titlebar_title));
		assertOpens(a, a.findViewById(R.id.home_center_head_simulate), SimulateActivity.class);
	}

	@Test
	public void titleButtonTogglesTheDrawerWhoseRowsOpenTheirScreens() throws Exception {
		StubServer.signIn(RuntimeEnvironment.getApplication(), "13800138000");
		HomeActivity a = open();
		ViewGroup drawer = (ViewGroup) a.findViewById(R.id.home_left_lsitview);
		// The drawer starts hidden. The title bar's back image toggles it, and idling lets the
		// toggle finish.
		assertFalse(drawer.isShown());
		a.findViewById(R.id.titlebar_back_img).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(drawer.isShown());

		// For number 13800138000 the name is "用户" plus its last four digits. Child 0 is this
		// header, so the menu rows start at child 1.
		assertEquals("用户8000", text(drawer.getChildAt(0), R.id.left_user_name));
		int[] rows = { R.string.home_left_mybank, R.string.home_left_bank, R.string.home_left_msg_center,
				R.string.home_left_feedback, R.string.home_left_setting };
		Class<?>[] screens = { MyBankActivity.class, BankStoreActivity.class, MessageActivity.class,
				FeedBackAvtivity.class, SettingActivity.class };
		for (int i = 0; i < rows.length; i++) {
			View row = drawer.getChildAt(i + 1);
			assertEquals(a.getString(rows[i]), text(row, R.id.left_info_title));
			assertOpens(a, row, screens[i]);
		}
		// the first group (my banks, store) has its line above, not below
		assertEquals(View.VISIBLE, drawer.getChildAt(1).findViewById(R.id.top_line).getVisibility());
		assertEquals(View.INVISIBLE, drawer.getChildAt(1).findViewById(R.id.bottom_line).getVisibility());

		a.findViewById(R.id.titlebar_back_img).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(drawer.isShown());
		// Closing the drawer with the same button leaves the activity running.
		assertFalse(a.isFinishing());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		HomeActivity a = open();
		back(a);
		assertEquals(a.getString(R.string.home_center_confrim_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// a second press after more than two seconds only shows the hint again (the screen reads the
		// wall clock, which the test's looper does not move)
		Thread.sleep(2100);
		// Toasts are reset so the next check sees a fresh toast rather than the earlier one.
		ShadowToast.reset();
		back(a);
		assertEquals(a.getString(R.string.home_center_confrim_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		// A third press within two seconds of the second one finishes the activity.
		back(a);
		assertTrue(a.isFinishing());
	}

	private HomeActivity open() {
		// visible() attaches the window so that isShown and laid-out children work; idling runs
		// work posted during start-up.
		home = Robolectric.buildActivity(HomeActivity.class).setup().visible();
		shadowOf(Looper.getMainLooper()).idle();
		return home.get();
	}

	private static void back(Activity a) {
		// Both a down and an up event are sent, as a real key press would.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	private static void assertOpens(Activity a, View v, Class<?> screen) {
		v.performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		// A click that starts nothing compares null with the expected name, so the assert fails
		// with a message instead of a NullPointerException.
		assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
	}

	private static View tile(ViewGroup grid, String title) {
		for (int i = 0; i < grid.getChildCount(); i++) {
			View cell = grid.getChildAt(i);
			// Cells without a label view are skipped, and a missing tile ends the test with an
			// AssertionError.
			if (cell.findViewById(R.id.adapter_home_tv) != null && title.equals(text(cell, R.id.adapter_home_tv))) {
				return cell;
			}
		}
		throw new AssertionError("no tile " + title);
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}

/*
 * Walks the "my banks" screen through signed-out, signed-in, downloaded, updated and switched
 * states against the stub server, reusing the store helpers and DownloaderUtilTest.download. The
 * controller is kept in a field so that resume() can pause and resume the same screen, which makes
 * it fetch the list again, and then wait for the loading dialog. tapCell opens the per-bank action
 * dialog and hands back one of its buttons. Each step relies on the server, file and database
 * state left by the earlier steps, so the steps must run in this order.
 */
package com.ixlalor.bankstore.my;

import static com.ixlalor.bankstore.BankStoreFragmentTest.openStore;
import static com.ixlalor.bankstore.BankStoreFragmentTest.tap;
import static com.ixlalor.downloader.DownloaderUtilTest.download;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.bankstore.BankStoreActivity;
import com.ixlalor.bankstore.BankStoreDetailActivity;
import com.ixlalor.bankstore.BankStoreDetailFragment;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyBankFragmentTest {

	private ActivityController<MyBankActivity> controller;
	private GridView grid;

	/** Shows the screen again, as on returning to it, and waits for the server's list. */
	private void resume() throws Exception {
		// A pause followed by a resume is enough to make the screen reload its list.
		controller.pause().resume();
		// The dialog is taken right after the resume, so the wait follows the dialog that this
		// reload showed.
		Dialog loading = ShadowDialog.getLatestDialog();
		Await.until(() -> !loading.isShowing());
	}

	private View cell(int pos) {
		// Each call builds a new view, so the assertions read the adapter's current data and never
		// a recycled cell.
		return grid.getAdapter().getView(pos, null, grid);
	}

	/** Taps a cell and returns the action dialog's button (btn_neg switch, btn_pos update). */
	private View tapCell(int pos, int button) {
		grid.performItemClick(cell(pos), pos, pos);
		return ShadowDialog.getLatestDialog().findViewById(button);
	}

	private Intent nextStarted() {
		// Each call takes the next queued intent, so an intent that has been checked is not seen
		// again.
		return shadowOf(controller.get()).getNextStartedActivity();
	}

	@Test
	public void myBanksMarkUpdatesSwitchAndOpenStore() throws Exception {
		StubServer.start();
		// setup() runs the screen up to resumed, which starts the first list fetch.
		controller = Robolectric.buildActivity(MyBankActivity.class).setup();
		grid = controller.get().findViewById(R.id.bank_gridview);
		Context context = controller.get();

		// 未登录: 服务器拒绝, 仍有默认题库和添加按钮; 添加按钮打开商城
		Await.until(() -> grid.getAdapter().getCount() == 2);
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		assertEquals("添加题库", ((TextView) cell(1).findViewById(R.id.bank_name)).getText().toString());
		// Index 1 is the add cell while signed out.
		grid.performItemClick(cell(1), 1, 1);
		assertEquals(BankStoreActivity.class.getName(), nextStarted().getComponent().getClassName());

		// 登录后: 免费题库在列; 没有文件时切换转去下载
		StubServer.signIn(context, "13900000002");
		resume();
		// Cell 0 is the server's free bank, and cell 1 is the default bank, which still carries
		// the current-bank icon.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(context.getString(R.string.home_center_defaulttitle),
				((TextView) cell(1).findViewById(R.id.bank_name)).getText().toString());
		assertEquals(View.VISIBLE, cell(1).findViewById(R.id.bank_icon).getVisibility());
		// No 101.db file exists yet, so switching shows the download toast and opens the detail
		// screen.
		tapCell(0, R.id.btn_neg).performClick();
		assertEquals(context.getString(R.string.mybank_download), ShadowToast.getTextOfLatestToast());
		assertEquals(BankStoreDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

		// 从商城下载的题库记的版本比服务器旧: 标为有更新, 更新后标记消失
		download(tap(openStore(), 0));
		resume();
		assertEquals(View.VISIBLE, cell(0).findViewById(R.id.bank_has_update).getVisibility());
		// btn_pos is the update button, and it sends the bank with the version that the list
		// reports.
		tapCell(0, R.id.btn_pos).performClick();
		Intent update = nextStarted();
		assertEquals(1, ((BankStoreEntity) update.getSerializableExtra(BankStoreDetailFragment.KEY_BOOK_INFO)).getVersion());
		download(update);
		// After the update the book row stores version 1, which matches the server.
		assertEquals(1, new BookOperator().queryById("101").getVersion());
		resume();
		assertEquals(View.INVISIBLE, cell(0).findViewById(R.id.bank_has_update).getVisibility());

		// 切换: 当前题库及其题目
		tapCell(0, R.id.btn_neg).performClick();
		assertEquals(context.getString(R.string.mybank_switch), ShadowToast.getTextOfLatestToast());
		BaseApplication app = (BaseApplication) context.getApplicationContext();
		// 101.db 有 18 题, 其中判断题 6 道
		Await.until(() -> app.getMainData().getDataList().size() == 18);
		assertEquals("101", BankHelp.getCurrentBankId(context));
		assertEquals(FileUtils.getAppDataPath() + "101.db", BankHelp.getCurrentBank(context));
		assertEquals(60, BankHelp.getCurrentBankPassLine(context));
		// 首页标题取当前题库的书目名
		assertEquals("安全生产基础知识（免费体验）", new BookOperator().queryById(BankHelp.getCurrentBankId(context)).getBookName());
		// Counts the Judged entries in the question list that the switch loaded.
		int judged = 0;
		for (ExamEntity e : app.getMainData().getDataList()) {
			judged += e.getType() == QuestionType.Judged ? 1 : 0;
		}
		assertEquals(6, judged);
		resume();
		// After the switch the current-bank icon has moved from the default bank in cell 1 to bank
		// 101 in cell 0.
		assertEquals(View.VISIBLE, cell(0).findViewById(R.id.bank_icon).getVisibility());
		assertEquals(View.INVISIBLE, cell(1).findViewById(R.id.bank_icon).getVisibility());
		// 默认题库只能切换, 不能更新
		assertEquals(View.GONE, tapCell(1, R.id.btn_pos).getVisibility());
	}
}

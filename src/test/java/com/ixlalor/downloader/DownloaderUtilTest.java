/*
 * Drives the bank detail screen's download button and checks what ends up on disk and in the book
 * table. startDownload builds the detail activity from an intent that the store helpers produced,
 * clicks download and returns the progress dialog. download then waits for that dialog to close;
 * MyBankFragmentTest reuses it. One test compares a free download byte for byte with the served
 * resource and checks its book row. The other test checks that a failing address and a cancel in
 * mid-transfer each leave no bank file, no tmp file and no book row.
 */
package com.ixlalor.downloader;

import static com.ixlalor.bankstore.BankStoreFragmentTest.openStore;
import static com.ixlalor.bankstore.BankStoreFragmentTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.bankstore.BankStoreDetailActivity;
import com.ixlalor.bankstore.BankStoreDetailFragment;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DownloaderUtilTest {

	/** Opens the detail screen of that intent and taps download; returns the progress dialog. */
	public static Dialog startDownload(Intent detailIntent) {
		// The fragment reads the bank to fetch from the intent's KEY_BOOK_INFO extra.
		BankStoreDetailActivity detail = Robolectric.buildActivity(BankStoreDetailActivity.class, detailIntent)
				.setup().get();
		detail.findViewById(R.id.bankstore_detail_load).performClick();
		// The latest dialog is the progress dialog that the click opened.
		return ShadowDialog.getLatestDialog();
	}

	/** Downloads the bank of that detail intent and waits for the dialog to close. */
	public static Dialog download(Intent detailIntent) throws Exception {
		Dialog progress = startDownload(detailIntent);
		// The dialog closes on failure as well as on success, as the failure case below shows, so
		// this wait returns in both cases.
		Await.until(() -> !progress.isShowing());
		return progress;
	}

	@Test
	public void freeBankLandsAsDbFileWithBookRow() throws Exception {
		Intent detail = tap(openStore(), 0);
		BankStoreEntity bank = (BankStoreEntity) detail.getSerializableExtra(BankStoreDetailFragment.KEY_BOOK_INFO);

		Dialog progress = download(detail);

		assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progress)).getProgress());
		assertEquals("安全生产基础知识（免费体验）\n下载完成", ShadowToast.getTextOfLatestToast());
		byte[] served;
		// The expected bytes are read from the bank test resource.
		try (InputStream in = getClass().getResourceAsStream("/examserver/banks/101.db")) {
			served = in.readAllBytes();
		}
		assertArrayEquals(served, Files.readAllBytes(new File(FileUtils.getAppDataPath() + "101.db").toPath()));
		// The tmp file in the app data directory holds the transfer while it runs, and it must not
		// remain afterwards.
		assertFalse(new File(FileUtils.getAppDataPath() + "tmp").exists());
		DBBookEntity row = new BookOperator().queryById("101");
		assertEquals("安全生产基础知识（免费体验）", row.getBookName());
		assertEquals("30", row.getExamTime());
		assertEquals(100, row.getTotalScore());
		assertEquals(5, row.getCountTF());
		assertEquals(5, row.getCountSC());
		assertEquals(3, row.getCountMC());
		assertEquals(1, row.getCountAnlz());
		// The book row keeps the version carried by the catalogue entry.
		assertEquals(bank.getVersion(), row.getVersion());
	}

	@Test
	public void badAddressOrCancelLeavesNoFileAndNoRow() throws Exception {
		// 付费题库 103 没有下载地址, 这里给它一个坏地址和一个会停住的地址
		Intent detail = tap(openStore(), 2);
		BankStoreEntity bank = (BankStoreEntity) detail.getSerializableExtra(BankStoreDetailFragment.KEY_BOOK_INFO);
		File file = new File(FileUtils.getAppDataPath() + "103.db");
		File tmp = new File(FileUtils.getAppDataPath() + "tmp");

		// This path on the stub server makes the download fail.
		bank.setDownloadUrl(StubServer.start().getBaseUrl() + "/download/999");
		// Putting the entity again makes the intent carry the changed URL.
		download(detail.putExtra(BankStoreDetailFragment.KEY_BOOK_INFO, bank));
		assertEquals("消防安全管理\n下载失败，请重新下载", ShadowToast.getTextOfLatestToast());
		assertFalse(file.exists());
		assertFalse(tmp.exists());
		assertNull(new BookOperator().queryById("103"));

		// 一个发出一半就停住的下载: 进度出现后取消
		CountDownLatch release = new CountDownLatch(1);
		// Port 0 lets the system pick a free port.
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", ex -> {
			// The response declares 8192 bytes but sends only 4096 before blocking, so the client
			// stays at 4096 / 8192 = 50% progress until it is released.
			ex.sendResponseHeaders(200, 8192);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(new byte[4096]);
				out.flush();
				release.await();
				out.write(new byte[4096]);
			} catch (Exception e) {
				// 客户端已断开
			}
		});
		slow.start();
		try {
			bank.setDownloadUrl("http://127.0.0.1:" + slow.getAddress().getPort() + "/103.db");
			// The cast gives access to the dialog's negative (cancel) button.
			AlertDialog progress = (AlertDialog) startDownload(detail.putExtra(BankStoreDetailFragment.KEY_BOOK_INFO, bank));
			ProgressBar bar = progress.findViewById(R.id.progress);
			Await.until(() -> bar.getProgress() == 50);
			// The toast count is noted before the cancel, so the check below proves that
			// cancelling shows no toast.
			int toasts = ShadowToast.shownToastCount();
			progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			// Runs the work that the cancel click posted to the main thread.
			shadowOf(Looper.getMainLooper()).idle();
			// Lets the handler thread return, whether its second write succeeds or fails because
			// the client has gone.
			release.countDown();
			// The tmp file is removed off the main thread, so the test waits for that.
			Await.until(() -> !tmp.exists());
			assertFalse(progress.isShowing());
			assertEquals(toasts, ShadowToast.shownToastCount());
		} finally {
			// The server is stopped even if an assertion fails.
			slow.stop(0);
		}
		assertFalse(file.exists());
		assertNull(new BookOperator().queryById("103"));
	}
}

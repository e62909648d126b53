/*
 * Tests the bank store screen against the stub server. openStore starts the stub, builds the store
 * activity and waits until the grid holds three entries and the loading dialog has closed. tap
 * clicks one cell and returns the intent that the click started. The test checks that cell 1 opens
 * the detail screen with its entry under KEY_BOOK_INFO, and that cell 0 shows its title, price and
 * placeholder picture. Other tests reuse both helpers to reach the detail screen.
 */
package com.ixlalor.bankstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.entity.BankStoreEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BankStoreFragmentTest {

	/** Opens the store and waits for the catalogue; returns its grid. */
	public static GridView openStore() throws Exception {
		StubServer.start();
		Activity store = Robolectric.buildActivity(BankStoreActivity.class).setup().visible().get();
		GridView grid = store.findViewById(R.id.bankstore_gridview);
		// Both conditions must hold, so callers start only after the full catalogue has arrived
		// and the loading dialog is gone.
		Await.until(() -> grid.getAdapter().getCount() == 3 && !ShadowDialog.getLatestDialog().isShowing());
		return grid;
	}

	/** Taps the store cell at pos; returns the intent it starts. */
	public static Intent tap(GridView grid, int pos) {
		// A null convertView makes the adapter build a fresh cell, and pos is passed as both
		// position and id.
		grid.performItemClick(grid.getAdapter().getView(pos, null, grid), pos, pos);
		// Robolectric removes the returned intent from its queue, so each intent is returned at
		// most once.
		return shadowOf((Activity) grid.getContext()).getNextStartedActivity();
	}

	@Test
	public void storeListsCatalogueAndOpensTappedBank() throws Exception {
		GridView grid = openStore();
		Intent detail = tap(grid, 1);

		assertEquals(BankStoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		BankStoreEntity bank = (BankStoreEntity) detail.getSerializableExtra(BankStoreDetailFragment.KEY_BOOK_INFO);
		assertEquals("102", bank.getId());
		assertEquals("电工作业安全", bank.getText());
		assertEquals("19.90", bank.getPrice());
		// The catalogue gives this entry no download URL.
		assertNull(bank.getDownloadUrl());

		View cell = grid.getAdapter().getView(0, null, grid);
		assertEquals("安全生产基础知识（免费体验）", ((TextView) cell.findViewById(R.id.bankstore_text)).getText().toString());
		assertEquals("0", ((TextView) cell.findViewById(R.id.bankstore_price)).getText().toString());
		// 目录里的题库没有图片地址: 图片加载器显示占位图
		ImageView pic = cell.findViewById(R.id.bankstore_pic);
		// getCreatedFromResId is the resource id that Robolectric recorded the drawable as created
		// from.
		assertEquals(R.drawable.icon, shadowOf(pic.getDrawable()).getCreatedFromResId());
	}
}

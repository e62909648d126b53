/*
 * Robolectric tests that buy a bank from its store detail against the local exam server started by
 * StubServer. buy drives one attempt: tap buy, check the PayActivity request, pay, wait for the
 * server, go back and feed the pay result to the detail. One test pays twice, first with PayTask's
 * default result and then with "9000", checking orders, toasts and buttons. The other buys without
 * signing in and expects a refusal toast and no new order.
 */
package com.ixlalor.bankstore;

import static com.ixlalor.bankstore.BankStoreFragmentTest.openStore;
import static com.ixlalor.bankstore.BankStoreFragmentTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.alipay.sdk.app.PayTask;
import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.bankstore.pay.PayActivity;
import com.ixlalor.stub.server.ExamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BankStoreDetailFragmentTest {

	/** Taps buy, pays on the pay screen, waits for the server's answer, goes back and hands the result to the detail. */
	private static void buy(Activity detail, BooleanSupplier answered) throws Exception {
		detail.findViewById(R.id.bankstore_detail_buy).performClick();
		// The detail must start PayActivity for a result; store row 1 is expected to be bank "102"
		// at price "19.90".
		ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(PayActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals("102", request.intent.getStringExtra("id"));
		assertEquals("19.90", request.intent.getStringExtra("price"));

		PayActivity pay = Robolectric.buildActivity(PayActivity.class, request.intent).setup().get();
		pay.findViewById(R.id.pay_btn).performClick();
		// Await.until runs the main looper repeatedly until the caller's condition holds and the
		// latest dialog has closed, failing after 15 seconds.
		Await.until(() -> answered.getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
		pay.findViewById(R.id.titlebar_back_img).performClick();
		assertTrue(pay.isFinishing());
		// Passes the result code and intent that PayActivity set back to the detail, as Android
		// would after the pay screen closes.
		shadowOf(detail).receiveResult(request.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
	}

	@Test
	public void paidBankStaysUnboughtUntilStandInPays() throws Exception {
		Intent intent = tap(openStore(), 1);
		// Signing in only after the store is open still gives the detail's order request a valid
		// token.
		StubServer.signIn(RuntimeEnvironment.getApplication(), "13900000001");
		Activity detail = Robolectric.buildActivity(BankStoreDetailActivity.class, intent).setup().get();
		Button buy = detail.findViewById(R.id.bankstore_detail_buy);
		Button load = detail.findViewById(R.id.bankstore_detail_load);
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertEquals(View.INVISIBLE, load.getVisibility());

		// A live list from the server, so the conditions below see orders added later; before
		// marks where this test's orders begin.
		List<ExamServer.Order> orders = StubServer.start().getOrders();
		int before = orders.size();
		// The wait ends once a new order exists and the server has recorded its payment code,
		// which here is the default "6001" and leaves it unpaid.
		buy(detail, () -> orders.size() > before && orders.get(before).getAlipayCode() != null);
		assertEquals(detail.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
		assertEquals("6001", orders.get(before).getAlipayCode());
		assertEquals(false, orders.get(before).isPaid());
		assertEquals(View.VISIBLE, buy.getVisibility());
		assertEquals(View.INVISIBLE, load.getVisibility());

		// With "9000" the server marks the order paid, and the detail hides buy (GONE) and shows
		// an enabled load button.
		PayTask.setNextResultStatus("9000");
		buy(detail, () -> orders.size() > before + 1 && orders.get(before + 1).getAlipayCode() != null);
		assertEquals(detail.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
		assertTrue(orders.get(before + 1).isPaid());
		assertEquals(View.GONE, buy.getVisibility());
		assertEquals(View.VISIBLE, load.getVisibility());
		assertTrue(load.isEnabled());
		assertEquals(detail.getString(R.string.bankstore_detail_load), load.getText().toString());
	}

	@Test
	public void serverRefusalKeepsBankUnbought() throws Exception {
		// 未登录: 服务器拒绝建单, 告诉用户, 详情仍是购买
		Activity detail = Robolectric.buildActivity(BankStoreDetailActivity.class, tap(openStore(), 1)).setup().get();
		int orders = StubServer.start().getOrders().size();
		// The condition is always true, so only the dialog's closing is awaited, because no order
		// is expected.
		buy(detail, () -> true);
		assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
		// An unchanged order count shows the server refused before creating an order.
		assertEquals(orders, StubServer.start().getOrders().size());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.bankstore_detail_buy).getVisibility());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.bankstore_detail_load).getVisibility());
	}
}

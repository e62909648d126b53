/*
 * Checks the login screen against the server that StubServer starts: asking for a code, the
 * 90-second countdown on the get-code button, signing in with the code the server issued, and the
 * input checks. setUp starts the server and builds the screen, and tearDown destroys the screen. A
 * successful sign-in stores the token, number and user name, hands the token to the HTTP config
 * and the push tags, goes home, and makes the next start skip login. Replies are awaited by
 * polling the latest toast with Await.
 */
package com.ixlalor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.UserInfoHelp;
import com.ixlalor.stub.server.ExamServer;
import com.telrevex.activity.StartupPageActivity;
import com.telrevex.activity.StartupUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** The login screen against the stand-in server: get code, sign in, input checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

	private static final String MOBILE = "13912345678";

	private ExamServer server;
	private ActivityController<LoginActivity> controller;
	private LoginActivity activity;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start();
		controller = Robolectric.buildActivity(LoginActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		// stops the countdown's timer
		controller.destroy();
	}

	@Test
	public void getCodeAsksServerAndCountsDownFrom90() throws Exception {
		Button getCode = activity.findViewById(R.id.login_getcode);
		type(R.id.login_inphone, MOBILE);
		getCode.performClick();
		// The button shows 90 right after the click, before the server has replied.
		assertEquals("90", getCode.getText().toString());
		awaitCodeSent();
		// Waiting for 88 proves the countdown ticks, and the button stays disabled while it
		// counts.
		Await.until(() -> "88".equals(getCode.getText().toString()));
		assertFalse(getCode.isEnabled());

		// skip to the end of the 90 seconds instead of waiting them out
		Field second = LoginFragment.class.getDeclaredField("second");
		second.setAccessible(true);
		second.setInt(activity.getSupportFragmentManager().findFragmentById(R.id.login_fragment), 1);
		Await.until(() -> getCode.isEnabled());
		assertEquals(text(R.string.login_idcord_resend), getCode.getText().toString());
	}

	@Test
	public void signInWithServerCodeStoresAccountAndGoesHome() throws Exception {
		type(R.id.login_inphone, MOBILE);
		activity.findViewById(R.id.login_getcode).performClick();
		awaitCodeSent();
		// Types the code the server recorded for this number.
		type(R.id.login_incode, server.getLastSmsCode(MOBILE));
		activity.findViewById(R.id.login_sure).performClick();
		// Sign-in answers later, so this waits until a start is queued; peek leaves it in place
		// for the get below.
		Await.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

		assertEquals(HomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(text(R.string.login_success), ShadowToast.getTextOfLatestToast());
		String token = UserInfoHelp.getToken(activity);
		assertNotNull(token);
		// The stored token and the one HTTP requests use must be the same.
		assertEquals(token, HttpConfig.newInstance().getAccessToken());
		assertEquals(MOBILE, UserInfoHelp.getMobile(activity));
		// The default user name is "用户" plus the last four digits, 5678.
		assertEquals("用户5678", UserInfoHelp.getUserName(activity));
		assertTrue(JPushInterface.tags.contains(token));
		// A loading dialog was shown during sign-in and is dismissed by now.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertNotNull(loading);
		assertFalse(loading.isShowing());

		// the next start goes straight home; the login screen fills in the number
		StartupUtils.setFirstStartUp(activity);
		Activity splash = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
		// Two seconds of looper time covers the splash screen's wait before it moves on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(HomeActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A later login screen fills in the stored number.
		assertEquals(MOBILE, ((EditText) again.findViewById(R.id.login_inphone)).getText().toString());
	}

	@Test
	public void refusesBadNumberEmptyFieldsAndWrongCode() throws Exception {
		Button getCode = activity.findViewById(R.id.login_getcode);
		// Ten digits are refused before any request, so the button keeps its label and no
		// countdown starts.
		type(R.id.login_inphone, "1391234567");
		getCode.performClick();
		assertEquals(text(R.string.login_set_phonenumber), ShadowToast.getTextOfLatestToast());
		assertEquals(text(R.string.login_getcode), getCode.getText().toString());

		type(R.id.login_inphone, "");
		type(R.id.login_incode, "1234");
		activity.findViewById(R.id.login_sure).performClick();
		assertEquals(text(R.string.login_set_phonenumber), ShadowToast.getTextOfLatestToast());

		type(R.id.login_inphone, MOBILE);
		type(R.id.login_incode, "");
		activity.findViewById(R.id.login_sure).performClick();
		assertEquals(text(R.string.login_set_idcord), ShadowToast.getTextOfLatestToast());

		getCode.performClick();
		awaitCodeSent();
		// Picks a code that cannot equal the one the server issued.
		type(R.id.login_incode, "0000".equals(server.getLastSmsCode(MOBILE)) ? "1111" : "0000");
		activity.findViewById(R.id.login_sure).performClick();
		Await.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertNull(UserInfoHelp.getToken(activity));
		// On this path no dialog was shown at all.
		assertNull(ShadowDialog.getLatestDialog());

		// a number and code that were once let in unchecked go to the server like any other
		type(R.id.login_inphone, "13800000000");
		type(R.id.login_incode, "2807");
		activity.findViewById(R.id.login_sure).performClick();
		// The server refuses because it never issued a code to this number.
		Await.until(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(UserInfoHelp.getToken(activity));
	}

	private void awaitCodeSent() throws InterruptedException {
		// The sent toast alone is not enough; the server must also have recorded a code for the
		// number.
		Await.until(() -> text(R.string.login_idcord_sended).equals(ShadowToast.getTextOfLatestToast()));
		assertNotNull(server.getLastSmsCode(MOBILE));
	}

	private void type(int id, String s) {
		((EditText) activity.findViewById(id)).setText(s);
	}

	private String text(int id) {
		return activity.getString(id);
	}
}

/*
 * Tests logout from the settings screen. The test signs in, marks the first start done, registers
 * a bare activity with AppManager and opens settings, then clicks logout. Both screens must finish
 * and login must open next. Token, user name and the HTTP access token must be cleared while the
 * mobile number is kept. A splash started afterwards must go to login.
 */
package com.ixlalor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.login.LoginActivity;
import com.ixlalor.sphelp.UserInfoHelp;
import com.ixlalor.util.AppManager;
import com.telrevex.activity.StartupPageActivity;
import com.telrevex.activity.StartupUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Logout in the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

	@Test
	public void logoutClosesStackedScreensAndOpensLogin() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		StubServer.signIn(app, "13912340001");
		// Marked so the splash at the end skips the guide and only the token decides where it
		// goes.
		StartupUtils.setFirstStartUp(app);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// Registered so that logout can close it through the app manager, as it would a stacked
		// screen.
		AppManager.getAppManager().addActivity(home);
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

		setting.findViewById(R.id.setting_logout).performClick();

		assertTrue(home.isFinishing());
		assertTrue(setting.isFinishing());
		assertEquals(LoginActivity.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertNull(UserInfoHelp.getToken(app));
		assertNull(UserInfoHelp.getUserName(app));
		assertNull(HttpConfig.newInstance().getAccessToken());
		// The number survives logout, unlike the token and the name.
		assertEquals("13912340001", UserInfoHelp.getMobile(app));

		Activity splash = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
		// Two seconds is past the splash delay, which the splash test puts between 900 and 1100
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(LoginActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Runs the splash screen and checks where it leads: the guide on first start only, then login with
 * no token or an empty one, and home with a stored token.
 */
package com.telrevex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fendetor.activity.GuidePageActivity;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.login.LoginActivity;
import com.ixlalor.sphelp.UserInfoHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartupPageActivityTest {

	/** Starts the splash, lets its delay pass and returns the class of the screen it opens. */
	private static String startAndFollow() {
		StartupPageActivity splash = Robolectric.buildActivity(StartupPageActivity.class).setup().get();
		// Nothing has started by 900 ms, and by 1100 ms the splash has started the next screen and
		// is finishing, so its delay falls between the two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(true, splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void firstStartShowsTheGuideOnlyOnce() {
		assertEquals(GuidePageActivity.class.getName(), startAndFollow());
		// The first run recorded the start, and there is no token, so the second run goes to
		// login.
		assertEquals(LoginActivity.class.getName(), startAndFollow());
	}

	@Test
	public void storedTokenGoesHomeAndNoTokenGoesToLogin() {
		Context context = RuntimeEnvironment.getApplication();
		StartupUtils.setFirstStartUp(context);
		// An empty token counts as no token.
		UserInfoHelp.setToken(context, "");
		assertEquals(LoginActivity.class.getName(), startAndFollow());
		UserInfoHelp.setToken(context, "token");
		assertEquals(HomeActivity.class.getName(), startAndFollow());
	}
}

/*
 * Robolectric test that renders the guide screen with native graphics. It checks that the pager
 * has three pages and finds the filled dot by comparing pixel colours at the dot centres. It moves
 * the pager and checks that the filled colour moves with it. On the last page it clicks each
 * attached page's root and expects LoginActivity to be started and the guide to finish.
 */
package com.fendetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.ixlalor.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuidePageActivityTest {

	/** The colour at the centre of dot {@code pos}, as CicleView lays the dots out. */
	private static int dotCentre(View cicle, int pos, int dots) {
		Bitmap bitmap = Bitmap.createBitmap(cicle.getWidth(), cicle.getHeight(), Bitmap.Config.ARGB_8888);
		cicle.draw(new Canvas(bitmap));
		// The centre of dot pos is at (pos + 1) / (dots + 1) of the screen width and 90% of the
		// screen height. On a 480-pixel-wide screen with 3 dots, dot 1 is at x = 480 × 2 / 4 =
		// 240.
		int x = cicle.getResources().getDisplayMetrics().widthPixels * (pos + 1) / (dots + 1);
		int y = (int) (cicle.getResources().getDisplayMetrics().heightPixels * 0.9);
		return bitmap.getPixel(x, y);
	}

	@Test
	public void swipingMovesTheFilledDotAndTheLastPageOpensLogin() {
		GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class).setup().visible().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_page);
		View cicle = guide.findViewById(R.id.guide_cicle);
		assertEquals(3, pager.getAdapter().getCount());
		// The colour of dot 0 on the first page is taken as the filled colour, and dot 1 must
		// differ from it.
		int filled = dotCentre(cicle, 0, 3);
		assertNotEquals(filled, dotCentre(cicle, 1, 3));

		pager.setCurrentItem(1);
		assertEquals(filled, dotCentre(cicle, 1, 3));
		assertNotEquals(filled, dotCentre(cicle, 0, 3));

		pager.setCurrentItem(2);
		// Runs the main looper's pending tasks so the pager's work for the last page is done
		// before the clicks.
		shadowOf(Looper.getMainLooper()).idle();
		// Every attached page root is clicked because child order does not identify the last page;
		// afterwards the next started activity must be LoginActivity.
		for (int i = 0; i < pager.getChildCount(); i++) {
			// each page's root sits in the fragment manager's wrapper layout
			((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
		}
		assertEquals(LoginActivity.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertEquals(true, guide.isFinishing());
	}
}

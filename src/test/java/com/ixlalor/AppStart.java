package com.ixlalor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start in its host here, Robolectric (not a test): starts the stand-in exam server,
 * launches the manifest's launcher activity as a phone would, lets the splash delay pass, and
 * follows each screen the app opens, printing its activity and title and saving a PNG of it
 * under target/start/. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	/**
	 * This bound stops the walk if screens keep starting one another.
	 */
	private static final int MAX_SCREENS = 10;

	@Test
	public void start() throws Exception {
		// The server is started first so its address is set before any screen makes a request.
		StubServer.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		Intent next = launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		File dir = new File("target/start");
		dir.mkdirs();
		// The walk ends when a screen starts nothing.
		for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
			Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(cls, next).setup().visible().get();
			// Posted work runs first, so the screen is captured after its first updates.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("screen " + n + ": " + cls.getName() + " \"" + titleOf(activity) + "\"");
			save(activity, new File(dir, n + "-" + cls.getSimpleName() + ".png"));
			// the splash's delay and any other timers of the screen
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			next = shadowOf(activity).getNextStartedActivity();
		}
	}

	private static String titleOf(Activity activity) {
		View title = activity.findViewById(R.id.titlebar_title);
		// The title bar text is used when the layout has one, otherwise the activity title.
		return title instanceof TextView ? ((TextView) title).getText().toString()
				: String.valueOf(activity.getTitle());
	}

	private static void save(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		// visible() has laid out the decor view. At zero width or height createBitmap would throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value has no effect on PNG.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  saved " + file);
	}
}

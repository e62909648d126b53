package com.ixlalor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for work on other threads (HTTP, downloads) while running the main looper's tasks. */
public final class Await {

	private Await() {
	}

	public static void until(BooleanSupplier condition) throws InterruptedException {
		// The deadline is 15 seconds after the call.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// The main looper runs before each check, so callbacks posted from other threads have
			// run when the condition is read.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			// Sleeping lets the other threads make progress between checks.
			Thread.sleep(20);
		}
	}
}

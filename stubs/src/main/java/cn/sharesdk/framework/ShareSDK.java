/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), which is not served here.
 * initSDK only keeps the context it was given; nothing is set up.
 */
package cn.sharesdk.framework;

import android.content.Context;

/**
 * The share SDK's setup entry point.
 */
public class ShareSDK {

	/** Context of the last initSDK call, null before any. */
	public static Context initContext;

	public static void initSDK(Context context) {
		initContext = context;
	}
}

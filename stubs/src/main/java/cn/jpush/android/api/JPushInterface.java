/*
 * Stand-in for the JPush push SDK (cn.jpush.android.api), which is not served here.
 * It sends and receives nothing: init and setAliasAndTags keep what they are given, and the
 * constants name the SDK's custom-message broadcast that the app's message receiver reads.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Entry point of the push SDK as the app calls it.
 */
public class JPushInterface {

	/** Broadcast action of a custom (pass-through) message. */
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	/** Extras of that broadcast. */
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

	/** Context of the last init call, null before any. */
	public static Context initContext;
	/** Alias and tags of the last setAliasAndTags call. */
	public static String alias;
	public static Set<String> tags;

	public static void init(Context context) {
		initContext = context;
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		JPushInterface.alias = alias;
		JPushInterface.tags = tags;
	}
}

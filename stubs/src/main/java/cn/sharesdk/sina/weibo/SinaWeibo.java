/*
 * Stand-in for ShareSDK's Sina Weibo platform (cn.sharesdk.sina.weibo), which is not served here.
 * Only its name, which picks the target of a one-key share, is kept.
 */
package cn.sharesdk.sina.weibo;

/**
 * The Sina Weibo share platform.
 */
public final class SinaWeibo {

	public static final String NAME = "SinaWeibo";

	private SinaWeibo() {
	}
}

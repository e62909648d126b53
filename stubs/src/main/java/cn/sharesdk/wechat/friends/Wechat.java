/*
 * Stand-in for ShareSDK's WeChat friends (chat) platform (cn.sharesdk.wechat.friends), which is not served here.
 * Only its name, which picks the target of a one-key share, is kept.
 */
package cn.sharesdk.wechat.friends;

/**
 * The WeChat friends (chat) share platform.
 */
public final class Wechat {

	public static final String NAME = "Wechat";

	private Wechat() {
	}
}

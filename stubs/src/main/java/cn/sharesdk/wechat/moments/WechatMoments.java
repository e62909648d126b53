/*
 * Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk.wechat.moments), which is not served here.
 * Only its name, which picks the target of a one-key share, is kept.
 */
package cn.sharesdk.wechat.moments;

/**
 * The WeChat Moments share platform.
 */
public final class WechatMoments {

	public static final String NAME = "WechatMoments";

	private WechatMoments() {
	}
}

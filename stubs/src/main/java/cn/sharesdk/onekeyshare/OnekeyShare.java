/*
 * Stand-in for ShareSDK's one-key share panel (cn.sharesdk.onekeyshare), which is not served here.
 * show() opens nothing and sends nothing: it keeps the share as the last shown one, which a test
 * reads through getLastShown().
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * One share: its text, image, link and target platform.
 */
public class OnekeyShare {

	private static OnekeyShare lastShown;

	private boolean ssoDisabled;
	private String title;
	private String text;
	private String imagePath;
	private String url;
	private String platform;

	/** The share last passed to show(), null before any. */
	public static OnekeyShare getLastShown() {
		return lastShown;
	}

	public void disableSSOWhenAuthorize() {
		ssoDisabled = true;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** Shares straight to this platform (a platform class's NAME) instead of offering a list. */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void show(Context context) {
		lastShown = this;
	}

	public boolean isSSODisabled() {
		return ssoDisabled;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getUrl() {
		return url;
	}

	public String getPlatform() {
		return platform;
	}
}

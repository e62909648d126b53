/*
 * Title-bar screen that shows the message list fragment in its message_fragment container and
 * passes false to showOtherImage.
 */
package com.ixlalor.message;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 消息中心:列出收到的推送消息。
 */
public class MessageActivity extends TitleBarActivity {

	/**
	 * Built during field initialization, so MessageFragment.instance() runs when the activity
	 * object is constructed, before onCreate.
	 */
	private FragmentItem[] list = new FragmentItem[] {
			new FragmentItem(R.string.home_left_msg_center, MessageFragment.instance()) };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
	}

	@Override
	protected void reInitTitle() {
		showOtherImage(false);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initBody() {
		showFragment(list[0], R.id.message_fragment);
	}
}

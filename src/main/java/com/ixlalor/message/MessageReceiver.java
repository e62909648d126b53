/*
 * Turns each custom push-message broadcast into a DBMessageEntity and stores it through
 * MessageOperator. Broadcasts with any other action, or with no extras, are dropped before
 * anything is written.
 */
package com.ixlalor.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.db.data.MessageOperator;
import com.ixlalor.entity.DBMessageEntity;

/**
 * 接收推送SDK的自定义消息广播,把每条消息存进消息表,供消息中心显示。
 * 消息的类型取标题,没有标题时取内容类型。
 */
public class MessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}
		String type = bundle.getString(JPushInterface.EXTRA_TITLE);
		// A title that is null or empty counts as missing, so the content type becomes the stored
		// type.
		if (TextUtils.isEmpty(type)) {
			type = bundle.getString(JPushInterface.EXTRA_CONTENT_TYPE);
		}
		DBMessageEntity entity = new DBMessageEntity();
		entity.setType(type);
		// Bundle.getString gives null when the extra is absent, and that null is stored as the
		// content.
		entity.setContent(bundle.getString(JPushInterface.EXTRA_MESSAGE));
		// messageId和time由addOneRecord填写
		new MessageOperator().addOneRecord(entity);
	}
}

/*
 * Sends two messages as the push SDK's message-received broadcast, aimed at the app by category.
 * It then opens the message centre and checks that they are listed newest first, each with a type,
 * content and a date-time in Chinese form. A centre opened before any push shows the no-message
 * view instead.
 */
package com.ixlalor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages sent as the push SDK's broadcast, listed in the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void pushedMessagesShowNewestFirst() throws Exception {
		MessageActivity empty = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// With nothing received yet, the empty-state view shows.
		assertEquals(View.VISIBLE, empty.findViewById(R.id.message_nomsg).getVisibility());

		push("系统通知", null, "欢迎使用安全考试");
		// Keeps the two arrivals apart in time so that newest-first has an order to check.
		Thread.sleep(5);
		// This message has a content type but no title. The rows show the content type as the type
		// here, and the title for the first message.
		push(null, "题库更新", "电工题库已更新");

		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		assertEquals(View.GONE, activity.findViewById(R.id.message_nomsg).getVisibility());
		ListView list = activity.findViewById(R.id.message_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertRow(list, 0, "题库更新", "电工题库已更新");
		assertRow(list, 1, "系统通知", "欢迎使用安全考试");
	}

	private void push(String title, String contentType, String message) {
		Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
				.addCategory(app.getPackageName())
				.putExtra(JPushInterface.EXTRA_MESSAGE, message);
		if (title != null) {
			intent.putExtra(JPushInterface.EXTRA_TITLE, title);
		}
		if (contentType != null) {
			intent.putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType);
		}
		app.sendBroadcast(intent);
		// Runs the queued main-thread work so the receiver has handled the message before the test
		// goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertRow(ListView list, int position, String type, String content) {
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(type, text(row, R.id.message_type));
		assertEquals(content, text(row, R.id.message_content));
		// The time must read as four-digit year, then month and day with 年/月/日, then hh:mm:ss.
		assertTrue(text(row, R.id.message_time).matches("\\d{4}年\\d{2}月\\d{2}日 \\d{2}:\\d{2}:\\d{2}"));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}

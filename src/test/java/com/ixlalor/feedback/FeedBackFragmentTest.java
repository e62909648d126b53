/*
 * Sends feedback from the feedback screen to the server that StubServer starts, and reads back
 * what the server stored. setUp starts that server, builds the screen and signs in, so each item
 * sent carries the signed-in number. Each test waits for the reply by polling the latest toast
 * with Await. It then compares the server's list size with the count taken before sending.
 */
package com.ixlalor.feedback;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ixlalor.Await;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.stub.server.ExamServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Feedback sent to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {

	private static final String MOBILE = "13912340002";

	private ExamServer server;
	private ActivityController<FeedBackAvtivity> controller;
	private FeedBackAvtivity activity;
	private EditText box;

	@Before
	public void setUp() throws Exception {
		server = StubServer.start();
		controller = Robolectric.buildActivity(FeedBackAvtivity.class).setup();
		activity = controller.get();
		StubServer.signIn(activity, MOBILE);
		box = activity.findViewById(R.id.feedback_content_edit);
	}

	@Test
	public void feedbackReachesServerAndBoxIsCleared() throws Exception {
		// The size is taken first, so the check holds whatever the server already holds.
		int before = server.getFeedbacks().size();
		box.setText("希望多加一些模拟题");
		activity.findViewById(R.id.feedback_sure_button).performClick();
		Await.until(() -> activity.getString(R.string.feedback_success)
				.equals(ShadowToast.getTextOfLatestToast()));

		assertEquals(before + 1, server.getFeedbacks().size());
		ExamServer.Feedback sent = server.getFeedbacks().get(before);
		assertEquals(MOBILE, sent.getMobileNum());
		assertEquals("希望多加一些模拟题", sent.getText());
		// After a success the text box is emptied.
		assertEquals("", box.getText().toString());
	}

	@Test
	public void successShowsAfterLeavingBeforeTheReply() throws Exception {
		int before = server.getFeedbacks().size();
		box.setText("题目解析再详细些");
		activity.findViewById(R.id.feedback_sure_button).performClick();
		// The activity is torn down before the reply arrives; the success toast and the stored
		// item must still come through.
		controller.pause().stop().destroy();
		Await.until(() -> activity.getString(R.string.feedback_success)
				.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(before + 1, server.getFeedbacks().size());
	}

	@Test
	public void emptyTextIsRefusedAndServerRefusalShown() throws Exception {
		int before = server.getFeedbacks().size();
		activity.findViewById(R.id.feedback_sure_button).performClick();
		// Empty text is caught by the screen itself, so the toast is already there without
		// waiting.
		assertEquals(activity.getString(R.string.feedback_no_text), ShadowToast.getTextOfLatestToast());

		// blank text passes the screen's check and is refused by the server
		box.setText("   ");
		activity.findViewById(R.id.feedback_sure_button).performClick();
		Await.until(() -> "反馈内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
		// On a refusal the box keeps its text and the server stores nothing.
		assertEquals("   ", box.getText().toString());
		assertEquals(before, server.getFeedbacks().size());
	}
}

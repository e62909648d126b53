/*
 * Single Robolectric test of the debug MainActivity. It stores a book row, then opens the
 * activity. It checks the 15-row screen list and that tapping row 3 starts FeedBackAvtivity. It
 * also checks the title and text the share button hands to OnekeyShare, and the book button's
 * toast. Finally it checks that the question picker shows one cell per ExamScreen.loadBank
 * question and that go_back_blank removes it. The finally block deletes the inserted book even
 * when an assertion fails.
 */
package com.ixlalor.a.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ixlalor.R;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.exam.toolbar.ChooseQuestionFragment;
import com.ixlalor.feedback.FeedBackAvtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The debug list: its screens, the share button, the book button and the question picker. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void listsScreensOpensTappedOneSharesToastsBooksAndPicksQuestions() {
		// Counted before the activity opens, to compare later with the picker's cell count.
		int questions = ExamScreen.loadBank().size();
		DBBookEntity book = new DBBookEntity();
		book.setBookId("9101");
		book.setBookName("电工作业");
		// Inserted before setup, so the book button's toast can list it.
		new BookOperator().addOneRecord(book);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		try {
			ListView list = activity.findViewById(R.id.debug_listview);
			assertEquals(15, list.getAdapter().getCount());
			assertEquals("Login", rowText(list, 0));
			// The row is built from the adapter and passed to performItemClick with position 3 and
			// id 3, just as a tap would supply them.
			View row = list.getAdapter().getView(3, null, list);
			assertEquals("FeedBackAvtivity", ((TextView) row).getText().toString());
			list.performItemClick(row, 3, 3);
			assertEquals(FeedBackAvtivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

			activity.findViewById(R.id.share_btn).performClick();
			assertEquals("nihao", OnekeyShare.getLastShown().getTitle());
			assertEquals("bbbbb", OnekeyShare.getLastShown().getText());

			activity.findViewById(R.id.test_btn1).performClick();
			// Expects a line made of the book id, a colon and the name after a line break, for
			// example "\n9101:电工作业".
			assertTrue(ShadowToast.getTextOfLatestToast().contains("\n9101:电工作业"));

			activity.findViewById(R.id.choosequestion_dialog).performClick();
			// The picker is shown through a fragment transaction, which needs the looper to run
			// before the tag "test" can be found.
			shadowOf(Looper.getMainLooper()).idle();
			ChooseQuestionFragment picker = (ChooseQuestionFragment) activity
					.getSupportFragmentManager().findFragmentByTag("test");
			GridView cells = picker.getView().findViewById(R.id.choosequesstion_gridview);
			// Guards against an empty bank, which would make the equality below trivially true.
			assertTrue(questions > 0);
			assertEquals(questions, cells.getAdapter().getCount());
			picker.getView().findViewById(R.id.go_back_blank).performClick();
			// Removing the fragment is also asynchronous, so the looper runs again before the tag
			// is checked.
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(activity.getSupportFragmentManager().findFragmentByTag("test"));
		} finally {
			new BookOperator().deleteById(book);
		}
	}

	private static String rowText(ListView list, int position) {
		// Casts the row to TextView, so the test fails with ClassCastException if the rows become
		// another view type.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}
}

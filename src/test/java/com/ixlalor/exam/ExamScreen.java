package com.ixlalor.exam;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.viewpage.AFragment;
import com.ixlalor.exam.viewpage.BFragment;
import com.ixlalor.exam.viewpage.CFragment;
import com.ixlalor.exam.viewpage.DFragment;
import com.ixlalor.sphelp.BankHelp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * Test support: an exam screen opened as home opens it (the current bank loaded into the
 * application first), with what a user sees and taps on the shown question and the toolbar.
 * The exam fragments are process-wide singletons, so each test closes its screen (close()).
 */
public class ExamScreen {
	private static ActivityController<? extends BaseExamActivity> open;
	public final BaseExamActivity activity;

	/** Loads the current bank into the application, as the home screen does. */
	public static List<ExamEntity> loadBank() {
		BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
		DBUtil db = new DBUtil(app);
		db.setDbPath(BankHelp.getCurrentBank(app));
		app.getMainData().setDataList(db.queryAll());
		return app.getMainData().getDataList();
	}

	public ExamScreen(Class<? extends BaseExamActivity> cls) {
		// visible() attaches the views, so findViewById and clicks work on them.
		open = Robolectric.buildActivity(cls).setup().visible();
		activity = open.get();
		idle();
	}

	public static void close() {
		if (open != null) {
			open.get().finish(); // as the back button does
			// Runs the rest of the lifecycle, so state saved on leaving is there for the next
			// screen.
			open.pause().stop().destroy();
			// Cleared so a second close(), for example from @After after a test already closed,
			// does nothing.
			open = null;
		}
	}

	public static void idle() {
		// Runs every task posted to the main looper that is due now.
		shadowOf(Looper.getMainLooper()).idle();
	}

	public MyViewPage pager() {
		return (MyViewPage) activity.findViewById(R.id.exam_viewpage);
	}

	/** The list of the page the pager shows (pages reuse four fragments in turn). */
	public ListView list() {
		View page = new View[] { AFragment.instance().getView(), BFragment.instance().getView(),
				CFragment.instance().getView(), DFragment.instance().getView() }[pager().getCurrentItem() % 4];
		return (ListView) page.findViewById(R.id.exam_question_show_listview);
	}

	/** Swipes page by page to question index i. */
	public void swipeTo(int i) {
		while (pager().getCurrentItem() != i) {
			// Moves one page at a time with no smooth scroll, idling between moves, so each page
			// change runs as a swipe would.
			pager().setCurrentItem(pager().getCurrentItem() + (i > pager().getCurrentItem() ? 1 : -1), false);
			idle();
		}
	}

	public String title() {
		// Scrolls to the top so the title row is attached; findViewById only finds rows that are
		// on screen.
		list().setSelection(0);
		idle();
		return ((TextView) list().findViewById(R.id.exam_title_title)).getText().toString().strip();
	}

	/** Taps choice "A", "B", ... of the shown question. */
	public void choose(String index) {
		ListView lv = list();
		for (int p = 0; p < lv.getAdapter().getCount(); p++) {
			lv.setSelection(p);
			idle();
			// The list holds children only for visible rows, so the adapter position is shifted by
			// the first visible one.
			View row = lv.getChildAt(p - lv.getFirstVisiblePosition());
			TextView num = (TextView) row.findViewById(R.id.exam_choice_num);
			if (num != null && num.getText().toString().equals(index)) {
				row.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no choice " + index);
	}

	/** Taps the confirm row of a multi or analysis question. */
	public void confirm() {
		ListView lv = list();
		// The confirm and answer rows are the last row of the list.
		lv.setSelection(lv.getAdapter().getCount() - 1);
		idle();
		lv.findViewById(R.id.exam_btn).performClick();
		idle();
	}

	/** The answer row as shown ("您答错了,正确答案是：A"), or null while it is hidden. */
	public String answerRow() {
		ListView lv = list();
		lv.setSelection(lv.getAdapter().getCount() - 1);
		idle();
		View ly = lv.findViewById(R.id.exam_answer_ly);
		if (ly == null || ly.getVisibility() != View.VISIBLE) return null;
		return ((TextView) ly.findViewById(R.id.exam_answer_status)).getText() + ""
				+ ((TextView) ly.findViewById(R.id.exam_answer_answer)).getText();
	}

	public void tool(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** The toolbar's page counter. */
	public String counter() {
		return ((TextView) activity.findViewById(R.id.exam_question_jump)).getText().toString();
	}

	/** A column of question id in the bank file. */
	public static int db(String column, int id) {
		// Reads the bank file rather than the in-memory list, so it shows what was written to
		// disk.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(BankHelp.getCurrentBank(RuntimeEnvironment.getApplication()), null,
				SQLiteDatabase.OPEN_READONLY);
		try (Cursor c = db.rawQuery("select " + column + " from t_question where id=?", new String[] { "" + id })) {
			// Expects the row to exist; with no row, getInt throws.
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			db.close();
		}
	}
}

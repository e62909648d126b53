package com.ixlalor.exam.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamFragment;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.exam.order.OrderActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.me.remove.RemoveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The exam screen's toolbar and its dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ToolBarFragmentTest {

	@After
	public void close() {
		ExamScreen.close();
	}

	private static View dialog(ExamScreen s, String tag) {
		ExamScreen.idle();
		return ((DialogFragment) s.activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
	}

	@Test
	public void pageCounterFollowsThePager() {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		assertEquals("1/12", s.counter());
		s.swipeTo(3);
		assertEquals("4/12", s.counter());
		assertEquals("安全生产工作应当以（ ）为本。", s.title());
	}

	@Test
	public void jumpDialogMarksAnsweredAndMovesToTheTappedQuestion() {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.choose("A");
		s.tool(R.id.exam_question_jump);
		GridView grid = (GridView) dialog(s, "datalist").findViewById(R.id.choosequesstion_gridview);
		TextView answered = (TextView) grid.getChildAt(0).findViewById(R.id.gridcell_choose_tv);
		TextView open = (TextView) grid.getChildAt(1).findViewById(R.id.gridcell_choose_tv);
		assertEquals("1", answered.getText().toString());
		assertNotEquals(answered.getCurrentTextColor(), open.getCurrentTextColor());

		grid.performItemClick(grid.getChildAt(6), 6, 6);
		ExamScreen.idle();
		assertEquals("7/12", s.counter());
		assertEquals("高处作业是指在坠落高度基准面（ ）及以上有可能坠落的高处进行的作业。", s.title());
	}

	@Test
	public void collectTogglesAndSaysSo() {
		List<ExamEntity> bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.tool(R.id.exam_question_collection);
		assertEquals(s.activity.getString(R.string.exam_success_collect), ShadowToast.getTextOfLatestToast());
		assertEquals(1, ExamScreen.db("is_collected", 1));
		assertTrue(bank.get(0).getIs_collected());
		assertTrue(((CheckBox) s.activity.findViewById(R.id.exam_question_collection)).isChecked());
		s.tool(R.id.exam_question_collection);
		assertEquals(s.activity.getString(R.string.exam_cancel_collect), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ExamScreen.db("is_collected", 1));
		assertFalse(bank.get(0).getIs_collected());
	}

	@Test
	public void removeExcludesAndThePagerShowsTheNext() {
		List<ExamEntity> bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.tool(R.id.exam_question_collection);
		s.tool(R.id.exam_question_remove);
		assertEquals(1, ExamScreen.db("is_excluded", 1));
		assertTrue(bank.get(0).getIs_excluded());
		assertEquals("1/11", s.counter());
		assertFalse(((CheckBox) s.activity.findViewById(R.id.exam_question_collection)).isChecked());
		assertEquals("特种作业人员未经培训取得资格证书，也可以临时上岗作业。", s.title());
		// the last one: the one before it is shown
		s.swipeTo(10);
		s.tool(R.id.exam_question_remove);
		assertEquals("10/10", s.counter());
		assertEquals("某工人在没有系安全带的情况下登上4米高的脚手架作业，不慎坠落受伤。这起事故的原因有（ ）。", s.title());
	}

	@Test
	public void showAnswerRevealsTheRightAnswer() {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		assertNull(s.answerRow());
		s.tool(R.id.exam_question_answer);
		assertEquals("A", s.answerRow());
	}

	@Test
	public void recoverTakesTheQuestionOutOfTheRemovedAndErrorLists() {
		List<ExamEntity> bank = ExamScreen.loadBank();
		DBUtil db = new DBUtil(RuntimeEnvironment.getApplication());
		db.updateWhetherExcluded(1, 3);
		db.updateWhetherExcluded(1, 5);
		db.updateFailedCount(2, 4);
		bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(RemoveActivity.class);
		assertEquals("1/2", s.counter());
		s.tool(R.id.exam_question_recover);
		assertEquals(0, ExamScreen.db("is_excluded", 3));
		assertFalse(bank.get(2).getIs_excluded());
		assertEquals("1/1", s.counter());
		assertEquals("禁止标志的基本形状是（ ）。", s.title());
		ExamScreen.close();

		s = new ExamScreen(ErrorActivity.class);
		assertEquals("1/1", s.counter());
		s.tool(R.id.exam_question_recover);
		assertEquals(0, ExamScreen.db("failed_count", 4));
		assertEquals(0, bank.get(3).getFailed_count());
		assertEquals("0/0", s.counter());
	}

	@Test
	public void autoJumpAndSoundFollowTheSettingDialog() throws Exception {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		Field f = BaseExamFragment.class.getDeclaredField("sp");
		f.setAccessible(true);
		SoundPool sp = (SoundPool) f.get(BaseExamFragment.instance());
		s.choose("A");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("1/12", s.counter());
		assertFalse(shadowOf(sp).wasResourcePlayed(R.raw.correct));

		s.tool(R.id.exam_question_setting);
		View d = dialog(s, "setting");
		d.findViewById(R.id.setting_autojump).performClick();
		d.findViewById(R.id.setting_helpvoice).performClick();
		d.findViewById(R.id.btn_confrim).performClick();
		s.swipeTo(1);
		s.choose("A");
		assertTrue(shadowOf(sp).wasResourcePlayed(R.raw.error));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("2/12", s.counter());
		s.swipeTo(2);
		s.choose("A");
		assertTrue(shadowOf(sp).wasResourcePlayed(R.raw.correct));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("4/12", s.counter());
	}
}

package com.ixlalor.exam.viewpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.exam.order.OrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Answering a question in practice: grading, the answer row and what is stored. */
@RunWith(RobolectricTestRunner.class)
public class ShowBaseFragmentTest {
	private static final String WRONG = "您答错了,正确答案是：", RIGHT = "恭喜您!答对了,正确答案是：";

	@After
	public void close() {
		ExamScreen.close();
	}

	@Test
	public void tapGradesSingleAndJudgedAndStoresTheAnswer() {
		ExamScreen.loadBank();
		new DBUtil(RuntimeEnvironment.getApplication()).updateFailedCount(1, 1);
		List<ExamEntity> bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		assertNull(s.answerRow());

		s.choose("B");
		assertEquals(WRONG + "A", s.answerRow());
		assertEquals(2, ExamScreen.db("failed_count", 1));
		assertEquals(2, bank.get(0).getFailed_count());
		assertEquals(1, ExamScreen.db("is_answered", 1));
		assertEquals(true, bank.get(0).getIs_answered());
		// graded once: another tap changes nothing
		s.choose("A");
		assertEquals(WRONG + "A", s.answerRow());
		assertEquals(2, ExamScreen.db("failed_count", 1));

		s.swipeTo(1);
		s.choose("B");
		assertEquals(RIGHT + "B", s.answerRow());
		assertEquals(0, ExamScreen.db("failed_count", 2));
		assertEquals(1, ExamScreen.db("is_answered", 2));
	}

	@Test
	public void multiChoicesToggleAndTheConfirmRowGrades() {
		ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		s.swipeTo(7);
		s.confirm();
		assertEquals(s.activity.getString(R.string.exam_questiont_unchoose), ShadowToast.getTextOfLatestToast());
		assertNull(s.answerRow());
		assertEquals(0, ExamScreen.db("is_answered", 8));

		s.choose("A");
		s.choose("D");
		assertNull(s.answerRow());
		s.choose("C");
		s.choose("D");
		s.choose("B");
		s.confirm();
		assertEquals(RIGHT + "A、B、C", s.answerRow());
		assertEquals(1, ExamScreen.db("is_answered", 8));
	}

	@Test
	public void gradingRules() {
		List<ExamEntity> bank = ExamScreen.loadBank();
		ExamScreen s = new ExamScreen(OrderActivity.class);
		String[][] cases = { // question index, taps, expected
				{ "3", "A", RIGHT + "A" }, { "4", "A", WRONG + "B" }, // single right, wrong
				{ "7", "AB", WRONG + "A、B、C" }, // multi: a right choice missing
				{ "8", "ABCD", WRONG + "A、B、C" }, // multi: an extra choice
				{ "9", "CAB", RIGHT + "A、B、C" }, // multi: any order
				{ "10", "ABC", RIGHT + "A、B、C" }, { "11", "AB", WRONG + "A、B、D" } }; // analysis
		for (String[] c : cases) {
			int i = Integer.parseInt(c[0]);
			s.swipeTo(i);
			for (char ch : c[1].toCharArray()) s.choose("" + ch);
			if (c[1].length() > 1 || i > 6) s.confirm();
			assertEquals(c[0], c[2], s.answerRow());
			assertEquals(c[0], c[2].startsWith(WRONG) ? 1 : 0, bank.get(i).getFailed_count());
		}
	}
}

/*
 * Tests SortUtil.getExamList, which draws a stored book's count of questions of each type from a
 * source list. The drawn list is grouped as judged, single, then multi. The draw is random, never
 * repeats a question, and is empty for an unknown book. It takes the whole group when the book
 * asks for more than exist.
 */
package com.ixlalor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SortUtilTest {

	@Test
	public void drawsEachTypeByTheBookCountsAtRandomAndNothingWithoutTheBook() {
		DBBookEntity book = new DBBookEntity();
		book.setBookId("sort-501");
		book.setBookName("抽题");
		book.setExamTime("10");
		book.setCountTF(2);
		book.setCountSC(1);
		book.setCountMC(3);
		book.setCountAnlz(0);
		new BookOperator().addOneRecord(book);
		// Judged ids are 1, 4, 7 and 9; single ids are 3 and 6; multi ids are 0, 5 and 8; analysis
		// ids are 2 and 10. Asking for 3 multi therefore takes every multi question.
		QuestionType[] types = {QuestionType.Multi, QuestionType.Judged, QuestionType.Analysis,
				QuestionType.Single, QuestionType.Judged, QuestionType.Multi, QuestionType.Single,
				QuestionType.Judged, QuestionType.Multi, QuestionType.Judged, QuestionType.Analysis};
		List<ExamEntity> source = new ArrayList<ExamEntity>();
		for (int i = 0; i < types.length; i++) {
			ExamEntity e = new ExamEntity();
			e.setId(i);
			e.setType(types[i]);
			source.add(e);
		}

		Set<Integer> judgedSeen = new HashSet<Integer>();
		for (int round = 0; round < 40; round++) {
			// Redrawn 40 times so that a fixed pick of two judged questions would show up.
			List<ExamEntity> drawn = SortUtil.getExamList("sort-501", source);
			List<QuestionType> drawnTypes = new ArrayList<QuestionType>();
			Set<Integer> ids = new HashSet<Integer>();
			for (ExamEntity e : drawn) {
				drawnTypes.add(e.getType());
				ids.add(e.getId());
			}
			// The analysis count is 0, so neither analysis question is drawn.
			assertEquals(List.of(QuestionType.Judged, QuestionType.Judged, QuestionType.Single,
					QuestionType.Multi, QuestionType.Multi, QuestionType.Multi), drawnTypes);
			// Six distinct ids: no question is drawn twice.
			assertEquals(6, ids.size());
			judgedSeen.add(drawn.get(0).getId());
			judgedSeen.add(drawn.get(1).getId());
		}
		// All four judged questions appear among the first two places across the rounds.
		assertEquals(4, judgedSeen.size());

		// A book id with no stored record gives nothing.
		assertTrue(SortUtil.getExamList("sort-none", source).isEmpty());
	}

	@Test
	public void takesWholeGroupWhenTheBookAsksForMore() {
		DBBookEntity book = new DBBookEntity();
		book.setBookId("sort-502");
		book.setBookName("抽题");
		book.setExamTime("10");
		book.setCountTF(1);
		book.setCountSC(3);
		new BookOperator().addOneRecord(book);
		List<ExamEntity> source = new ArrayList<ExamEntity>();
		for (QuestionType type : new QuestionType[] {QuestionType.Single, QuestionType.Judged, QuestionType.Single}) {
			ExamEntity e = new ExamEntity();
			e.setType(type);
			source.add(e);
		}
		// The book asks for 3 single questions but only 2 exist, plus 1 judged, so the draw gives
		// 2 + 1.
		assertEquals(3, SortUtil.getExamList("sort-502", source).size());
	}
}

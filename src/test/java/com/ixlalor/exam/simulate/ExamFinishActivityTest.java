/*
 * Runs a simulated exam from start to end against the stub server. It signs in, downloads bank
 * 101, starts the exam from SimulateActivity and answers right and wrong in turn while it sums the
 * expected score. After submitting, it checks the finish screen's mobile number, score and mm:ss
 * time. It also checks that the server's report has that score and the duration in seconds, and
 * that the score list and the ranking show the exam. Last, it checks the finish and again buttons.
 * One fixed mobile number ties the sign-in, the report lookup and the masked ranking name
 * together.
 */
package com.ixlalor.exam.simulate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlalor.Await;
import com.ixlalor.Banks;
import com.ixlalor.R;
import com.ixlalor.StubServer;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.entity.QuestionType;
import com.ixlalor.exam.ExamScreen;
import com.ixlalor.me.rank.RankActivity;
import com.ixlalor.me.score.ScoreActivity;
import com.ixlalor.stub.server.ExamServer;
import com.ixlalor.stub.server.ExamServer.Report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamFinishActivityTest {

	private static final String MOBILE = "13700000601";

	@Test
	public void submitShowsScoreAndTimeUploadsAndTheExamShowsInScoresAndRanking() throws Exception {
		ExamServer server = StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, MOBILE);
		Banks.download(context, "101");
		SimulateActivity simulate = Robolectric.buildActivity(SimulateActivity.class).setup().get();
		simulate.findViewById(R.id.simulate_exam).performClick();
		// ExamScreen builds the exam activity itself rather than following the intent that the
		// click started.
		ExamScreen s = new ExamScreen(RealExamActivity.class);

		int score = 0;
		List<ExamEntity> drawn = s.activity.getDataList();
		for (int i = 0; i < drawn.size(); i++) { // right, wrong, right, ...
			ExamEntity e = drawn.get(i);
			s.swipeTo(i);
			List<String> right = e.getAnswer_correct();
			// Even indexes get every correct choice, and only those questions add their score.
			if (i % 2 == 0) {
				score += e.getScore();
				for (String c : right) s.choose(c);
			} else {
				// A single choice outside the correct set makes the answer wrong: B when A is
				// correct, and A otherwise.
				s.choose(right.contains("A") ? "B" : "A");
			}
			// Multi and analysis questions need the confirm row before they count as answered.
			if (e.getType() == QuestionType.Multi || e.getType() == QuestionType.Analysis) s.confirm();
			// 600 ms is longer than the half-second auto-jump delay, so the exam moves on.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // it moves on
		}
		// Every question was answered, so the submit dialog reports 0 unanswered.
		View dialog = ((DialogFragment) s.activity.getSupportFragmentManager().findFragmentByTag("sureToSubmit")).getView();
		assertEquals("您还有0题未作答，确定交卷吗？", ((TextView) dialog.findViewById(R.id.submit_content)).getText().toString());
		dialog.findViewById(R.id.submit_sure).performClick();
		assertEquals(ExamFinishActivity.class.getName(),
				shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
		// The exam screen finishes once it has started the finish screen.
		assertTrue(s.activity.isFinishing());
		ExamScreen.close();

		ActivityController<ExamFinishActivity> finish = Robolectric.buildActivity(ExamFinishActivity.class).setup();
		ExamFinishActivity f = finish.get();
		assertEquals(MOBILE, text(f, R.id.exam_mobileNum));
		assertEquals("" + score, text(f, R.id.exam_score));
		String time = text(f, R.id.exam_time);
		assertTrue(time, time.matches("\\d\\d:\\d\\d"));
		String uploaded = context.getString(R.string.simulate_upload_score);
		Await.until(() -> uploaded.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(score, reportOf(server).getScore());
		// The duration is counted in seconds, so a shown time of "01:05" means 65.
		assertEquals(Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)),
				reportOf(server).getDuration());

		ActivityController<ScoreActivity> scores = Robolectric.buildActivity(ScoreActivity.class).setup();
		ListView scoreList = (ListView) scores.get().findViewById(R.id.score_listview);
		// Position 1 of the two entries holds this exam's score.
		Await.until(() -> scoreList.getAdapter().getCount() == 2);
		assertEquals(score + "分", cell(scoreList, 1, R.id.rank_score));
		scores.pause().stop().destroy();

		ActivityController<RankActivity> rank = Robolectric.buildActivity(RankActivity.class).setup();
		TextView own = (TextView) rank.get().findViewById(R.id.view_rank_position);
		Await.until(() -> own.getText().length() > 0);
		ListView rankList = (ListView) rank.get().findViewById(R.id.rank_listview);
		// The shown rank is used as the list position, and the name there is the masked mobile
		// number.
		assertEquals("137****0601", cell(rankList, Integer.parseInt(own.getText().toString()), R.id.rank_name));
		rank.pause().stop().destroy();

		f.findViewById(R.id.exam_finish_btn).performClick();
		// The finish button closes the simulate screen as well as the finish screen itself.
		assertTrue(simulate.isFinishing());
		assertTrue(f.isFinishing());
		finish.pause().stop().destroy();

		// A new finish screen is built because the first one has been destroyed.
		ExamFinishActivity again = Robolectric.buildActivity(ExamFinishActivity.class).setup().get();
		again.findViewById(R.id.exam_again_btn).performClick();
		assertEquals(SimulateActivity.class.getName(),
				shadowOf(again).getNextStartedActivity().getComponent().getClassName());
		assertTrue(again.isFinishing());
	}

	private static Report reportOf(ExamServer server) {
		for (Report r : server.getReports()) {
			if (r.getMobileNum().equals(MOBILE)) return r;
		}
		// Returns null when no report matches MOBILE.
		return null;
	}

	private static String text(ExamFinishActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String cell(ListView list, int pos, int id) {
		// Builds a new row view for each call, so the text comes from the adapter's current data.
		return ((TextView) list.getAdapter().getView(pos, null, list).findViewById(id)).getText().toString();
	}
}

package com.ixlalor.exam.simulate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.ixlalor.Banks;
import com.ixlalor.R;
import com.ixlalor.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SimulateActivityTest {

	@Test
	public void showsBankAndStartRunsTheExam() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		StubServer.signIn(context, "13700000501");
		Banks.download(context, "101");

		SimulateActivity simulate = Robolectric.buildActivity(SimulateActivity.class).setup().get();
		assertEquals("137****0501", text(simulate, R.id.simulate_user));
		assertEquals(Banks.entry("101").get("name").getAsString(), text(simulate, R.id.simulate_course));
		assertEquals("14题 ， 30分钟", text(simulate, R.id.simulate_standard));
		assertEquals("满分100分， 60分及格", text(simulate, R.id.simulate_score));

		simulate.findViewById(R.id.simulate_exam).performClick();
		Intent started = shadowOf(simulate).getNextStartedActivity();
		assertEquals(RealExamActivity.class.getName(), started.getComponent().getClassName());
	}

	private static String text(SimulateActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}

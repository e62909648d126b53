/*
 * Results screen host. It shows ExamFinishFragment under a title bar with the back, other-image
 * and other-text items hidden. On back, it runs SimulateExamCmd after the default back handling.
 */
package com.ixlalor.exam.simulate;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;
import com.ixlalor.flow.BuilderCmd;
import com.ixlalor.flow.SimulateExamCmd;

public class ExamFinishActivity extends TitleBarActivity {
	/**
	 * Each activity gets its own fragment, because ExamFinishFragment.instance() returns a new
	 * object every call.
	 */
	private FragmentItem[] list = {new FragmentItem("答题结束",ExamFinishFragment.instance())};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_finish);
	}

	@Override
	protected void reInitTitle() {
		this.showOtherImage(false);
		this.showOtherText(false);
		this.showBackImage(false);
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initBody() {
		showFragment(list[0], R.id.exam_finish_fragment);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The command runs after super.onBackPressed(), which has already started finishing this
		// activity.
		BuilderCmd cmd = SimulateExamCmd.instance();
		cmd.execute(this);
	}
}

/*
 * Random practice screen. It collects the questions not marked excluded, shuffles them, and shows
 * them with the toolbar in RANDOM mode. The toolbar is reached through ToolBarFragment.instance(),
 * not through the fragment list.
 */
package com.ixlalor.exam.random;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RandomActivity extends BaseExamActivity {

	@Override
	protected void reInitTitle() {
		setTitleName(this.getString(R.string.home_center_random));
		showOtherImage(false);
	}

	@Override
	protected void setExamData() {
		List<ExamEntity> list = new ArrayList<ExamEntity>();
		BaseApplication app = (BaseApplication) getApplication();
		for (ExamEntity e : app.getMainData().getDataList()) {
			if(!e.getIs_excluded()) {
				list.add(e);
			}
		}
		// Shuffling a fresh copy leaves the order of the application's main list untouched.
		Collections.shuffle(list);
		setDataList(list);
		ToolBarFragment.instance().setToolBarMode(
				ToolBarFragment.ToolBarMode.RANDOM);
	}
}

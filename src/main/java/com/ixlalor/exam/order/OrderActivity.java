/*
 * Sequential practice screen. It keeps every question not marked excluded, in the main data's
 * order, and puts the toolbar in ORDER mode. When every kept question is already complete, it
 * offers a dialog. The negative button goes back to the first page and clears the completion
 * marks, while the positive button's handler does nothing. On destroy, the toolbar's current index
 * is saved through ExamHelp.
 */
package com.ixlalor.exam.order;

import android.view.View;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.BaseExamActivity;
import com.ixlalor.exam.toolbar.ToolBarFragment;
import com.ixlalor.sphelp.ExamHelp;
import com.ixlalor.view.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseExamActivity {

	@Override
	protected void reInitTitle() {
		setTitleName(this.getString(R.string.home_center_order));
		showOtherImage(false);
	}

	@Override
	protected void setExamData() {
		BaseApplication app = (BaseApplication) getApplicationContext();
		// Final so the dialog's click handler can clear completion on this same filtered list.
		final List<ExamEntity> orderlist = new ArrayList<ExamEntity>();
		for (ExamEntity e : app.getMainData().getDataList()) {
			if(!e.getIs_excluded()) {
				orderlist.add(e);
			}
		}
		
		setDataList(orderlist);
		
		// The toolbar is taken from the TOOL_BARS slot of the fragment list. This is the same
		// object onDestroy reads the current index from.
		final ToolBarFragment toolBarFragment = (ToolBarFragment) getFragmentList()[TOOL_BARS]
				.getFragment();
		toolBarFragment.setToolBarMode(ToolBarFragment.ToolBarMode.ORDER);
		
		if(isAllExamComplete(orderlist)) {
			AlertDialog dialog = new AlertDialog(this).builder();
			dialog.setTitle(this.getString(R.string.orderexam_dialog_title));
			dialog.setMsg(this.getString(R.string.orderexam_dialog_msg));
			dialog.setNegativeButton(this.getString(R.string.orderexam_dialog_nebtn), new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The jump to page 0 comes before the completion marks for the kept questions
					// are cleared.
					toolBarFragment.jumpToPage(0);
					clearExamComplete(orderlist);
				}
			});
			dialog.setPositiveButton(this.getString(R.string.orderexam_dialog_posbtn), new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
			dialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		ToolBarFragment toolBarFragment = (ToolBarFragment) getFragmentList()[TOOL_BARS]
				.getFragment();
		// The index is read before super.onDestroy, while the toolbar fragment is still reachable.
		ExamHelp.setCurrentPos(this, toolBarFragment.getCurIndex());
		super.onDestroy();
	}

}

/*
 * Confirmation dialog shown before an exam is handed in. Its message is built from the count of
 * unanswered questions, passed in the arguments under K_NUM_OF_NOT_DO. Cancel only dismisses the
 * dialog. Confirm runs SimulateExamCmd against the host activity and then finishes that activity.
 */
package com.ixlalor.exam;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.flow.BuilderCmd;
import com.ixlalor.flow.SimulateExamCmd;

public class SubmitDialogFragment extends DialogFragment {
	/**
	 * The argument key for the unanswered count; the caller must store an int under it.
	 */
	public static final String K_NUM_OF_NOT_DO = "num";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 取消标题栏
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 背景透明
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

		View v = inflater.inflate(R.layout.fragment_submit_dialog, null);
		initBody(v);
		return v;
	}

	protected void initBody(View v) {
		Button btnSure = (Button) v.findViewById(R.id.submit_sure);
		Button btnCancel = (Button) v.findViewById(R.id.submit_cancle);
		TextView tvContent = (TextView) v.findViewById(R.id.submit_content);

		// Arguments must have been set, or getArguments() returns null. A missing key reads as 0.
		int num_not_to_do = getArguments().getInt(K_NUM_OF_NOT_DO);
		String startStr = getString(R.string.submit_start);
		String endStr = getString(R.string.submit_end);
		// The count sits between two string resources, e.g. start text + 5 + end text.
		tvContent.setText(startStr + num_not_to_do + endStr);

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		btnSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				BuilderCmd cmd = SimulateExamCmd.instance();
				// The command is given the activity before finish() so it runs while the activity
				// is still valid.
				cmd.execute(getActivity());
				getActivity().finish();
			}
		});
	}
}

/*
 * Results screen for a mock exam. When its view is built, it shows the account's mobile number and
 * the score and time held in ExamScoreData. It then immediately uploads the score for the current
 * bank. The upload sends libraryId, score and duration through AddExamScoreCmd, and
 * AddExamScoreComplete routes the reply to a success toast or a toast with the failure text. Both
 * buttons end in examFinish, which resets the shared score and time, runs SimulateExamCmd and
 * finishes the host activity. The "again" button first starts a new SimulateActivity.
 */
package com.ixlalor.exam.simulate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.AddBankEntity;
import com.ixlalor.flow.BuilderCmd;
import com.ixlalor.flow.SimulateExamCmd;
import com.ixlalor.http.AddExamScoreCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.JsonRequestParameters;

public class ExamFinishFragment extends BaseFragment {

	/**
	 * Returns a new fragment on every call, unlike the shared HelpFragment.
	 */
	public static ExamFinishFragment instance() {
		return new ExamFinishFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_exam_finish, null);
		// initData runs before initBody; it is empty here, so initBody does all the setup.
		initData();
		initBody(v);
		return v;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initBody(View v) {
		Button again = (Button) v.findViewById(R.id.exam_again_btn);
		again.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						SimulateActivity.class);
				// The new exam activity is launched before examFinish clears ExamScoreData and
				// closes this screen.
				startActivity(intent);
				examFinish();
			}
		});

		Button finish = (Button) v.findViewById(R.id.exam_finish_btn);
		finish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				examFinish();
			}
		});
		
		TextView mobileNum_tv = (TextView) v.findViewById(R.id.exam_mobileNum);
		TextView score_tv = (TextView) v.findViewById(R.id.exam_score);
		TextView time_tv = (TextView) v.findViewById(R.id.exam_time);
		mobileNum_tv.setText(AccountInfo.instance(getActivity()).getMobileNo());
		// Concatenating with an empty string turns the score into text for setText.
		score_tv.setText("" + ExamScoreData.instance().getScore());
		time_tv.setText(ExamScoreData.instance().getTime());
		
		// The upload is sent every time this view is created, using the score and duration already
		// in ExamScoreData.
		requestHttpAddExamScoreCmd();
	}

	private void examFinish() {
		// Score and time are cleared so the next exam starts from empty results. This happens
		// after the upload parameters were built in initBody.
		ExamScoreData.instance().setScore(0); // 完成此次考试，要将分数清零
		ExamScoreData.instance().setTime(null);
		// 完成考试
		BuilderCmd cmd = SimulateExamCmd.instance();
		cmd.execute(getActivity());
		getActivity().finish();
	}

	private void requestHttpAddExamScoreCmd() {
		HttpCommand http = newReportRankRequest();
		http.execute();
	}

	/**
	 * Collects the current bank id and the stored score and duration (seconds as a string, written
	 * by RealExamActivity) into the request body.
	 */
	private JsonRequestParameters getCategoryContentListParams() {
		String libraryId = BankHelp.getCurrentBankId(getActivity());
		
		JsonRequestParameters params = new JsonRequestParameters();
		params.put("libraryId", libraryId);
		params.put("score", "" + ExamScoreData.instance().getScore());
		params.put("duration", ExamScoreData.instance().getDuration());
		return params;
	}

	private HttpCommand newReportRankRequest() {
		String version = HttpConfig.newInstance().getCurrentVersion();
		JsonRequestParameters params = getCategoryContentListParams();
		HttpCommand httpCmd = AddExamScoreCmd
				.create(getActivity(), version, params);
		// The Handler is created on the thread building the view, which is the main thread, so the
		// result runnables post back to the UI.
		ICompleteListener completeListener = new AddExamScoreComplete(
				getActivity(), new Handler(), new SuccessAddRankRunnable(),
				new FailedRunnable());
		httpCmd.setCompleteListener(completeListener);

		return httpCmd;
	}

	private class SuccessAddRankRunnable extends
			AbsBaseRefreshUiRunnable<IModelBinding<AddBankEntity, ?>> {
		@Override
		public void run() {
			// On success the only effect is a toast; the returned AddBankEntity is not read.
			ToastUtil.show(R.string.simulate_upload_score);
		}
	}

	private class FailedRunnable extends
			AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {
		@Override
		public void run() {
			IModelBinding<?, ?> modelBinding = getBinding();
			// On failure the binding's display data is the error text to show.
			String desc = (String) modelBinding.getDisplayData();
			ToastUtil.show(desc);
		}
	}
}

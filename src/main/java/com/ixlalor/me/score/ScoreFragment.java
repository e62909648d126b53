/*
 * onCreateView creates the loading dialog, then calls initData, whose request shows that dialog,
 * then initBody, which binds the list and draws a chart holding a single 0. When the request
 * completes, SuccessReportRankRunnable dismisses the dialog and passes the rows to updateUI.
 * updateUI sorts the rows, appends one row item per entry after the header, refreshes the adapter
 * and redraws the chart from the first ten. FailedRunnable instead shows the error text as a toast
 * and dismisses the dialog.
 */
package com.ixlalor.me.score;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.RankEntity;
import com.ixlalor.http.ReportRankCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.RequestParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Singleton fragment while its screen lives: loads the rank report, lists the rows newest first,
 * and charts up to 10 scores.
 */
public class ScoreFragment extends BaseFragment {
	private static ScoreFragment scoreFragment;
	private BaseAdapter mAdapter;
	private ListView listview;
	private Dialog mDialog;
	private LineChart mChart;
	ArrayList<Integer> xVals;
	private List<RankEntity> entitylist;
	private List<BaseAdapterItem> list;
	public static Fragment instance() {
		if (scoreFragment == null) {
			scoreFragment = new ScoreFragment();
		}
		return scoreFragment;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The next score screen builds its own, so this one keeps no closed screen.
		scoreFragment = null;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_score, null);
		// The dialog must exist before initData runs, since the request it starts calls
		// mDialog.show.
		mDialog = DialogUtil.showLoading(getActivity());
		initData();
		initBody(v);
		return v;
	}

	@Override
	protected void initData() {
		requestHttpReportRankCmd();
		entitylist = new ArrayList<RankEntity>();
		list = new ArrayList<BaseAdapterItem>();
		addscoreHead();
		// entitylist was just created empty, so this adds no rows; the report rows arrive later
		// through updateUI.
		addscoreItem(list);
		mAdapter = new ScoreAdapter(getActivity(), list);
	}
	
	private void addscoreHead() {
		BaseAdapterItem itemHead = new ScoreAdapterHeadItem(getString(R.string.score_list_title));
		list.add(itemHead);
	}
	private void addscoreItem(List<BaseAdapterItem> list) {
		for (int i = 0;i < entitylist.size();i++){
			BaseAdapterItem item = new ScoreAdapterItem(entitylist.get(i).getDate(),""+entitylist.get(i).getScore(),entitylist.get(i).getTime());
			list.add(item);
		}
	}
	
	@Override
	protected void initBody(View v) {
		mChart = (LineChart) v.findViewById(R.id.spread_line_chart);
		listview = (ListView) v.findViewById(R.id.score_listview);
		// mAdapter comes from initData, so initData has to run before this method.
		listview.setAdapter(mAdapter);
		xVals = new ArrayList<Integer>();
		// SetLineChart needs at least one value, so the chart starts with a single 0 until the
		// report arrives.
		xVals.add(0);
		ILineChart.instance().SetLineChart(getActivity(),mChart,xVals);
	}
	
	private void updateUI(List<RankEntity> data) {
		entitylist.clear();
		entitylist.addAll(data);
		SortClass sort = new SortClass();
		// Dates compare as strings, which matches time order for the yyyy-MM-dd HH:mm:ss text that
		// ScoreAdapterItem parses; an ascending sort followed by a reverse puts the newest first.
		Collections.sort(entitylist,sort); // 排序
		Collections.reverse(entitylist);
		for (int i = 0;i < entitylist.size();i++){
			BaseAdapterItem item = new ScoreAdapterItem(entitylist.get(i).getDate(),""+entitylist.get(i).getScore(),entitylist.get(i).getTime());
			// Rows are appended after the existing items, and the header stays at position 0.
			list.add(item);
		}
		//刷新adapter
		mAdapter.notifyDataSetChanged();
		drawLineChart();
	}

	private void drawLineChart() {
		int size = 10;
		xVals.clear();
		if (entitylist.size() != 0){
			// Entries are newest first, so the chart's label 1 is the latest score: 14 entries
			// give 10 points, and 4 entries give 4.
			if (entitylist.size() <= 10){
				size = entitylist.size();
			}
			for (int i = 0;i < size;i++){
				xVals.add(entitylist.get(i).getScore());
			}
			mChart.invalidate();
		}else {
			// With no entries a single 0 is kept, since SetLineChart cannot take an empty list.
			xVals.add(0);
			mChart.invalidate();
		}
		ILineChart.instance().SetLineChart(getActivity(),mChart,xVals);
}

	/**
	 * 上报排行统计
	 */
	private void requestHttpReportRankCmd() {
		mDialog.show();
		HttpCommand http = newReportRankRequest();
		http.execute();
	}

	/**
	 * 上报考试排行榜数据参数
	 * 
	 * @return
	 */
	private RequestParameters getCategoryContentListParams() {
		String libraryId = BankHelp.getCurrentBankId(getActivity());
		RequestParameters params = new RequestParameters();
		// The current bank id from BankHelp is the only request parameter.
		params.add("libraryId", libraryId);
		return params;
	}

	/**
	 * 上报考试排行榜
	 * 
	 * @return
	 */
	private HttpCommand newReportRankRequest() {
		String version = HttpConfig.newInstance().getCurrentVersion();
		RequestParameters params = getCategoryContentListParams();
		HttpCommand httpCmd = ReportRankCmd.create(getActivity(), version, params);
		// The Handler is created here, on the thread running onCreateView.
		ICompleteListener completeListener = new ReportRankComplete(getActivity(), new Handler(),
				new SuccessReportRankRunnable(), new FailedRunnable());
		httpCmd.setCompleteListener(completeListener);
		return httpCmd;
	}
	
	/**
	 * 回调-上报考试排行榜成功
	 */
	private class SuccessReportRankRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<RankEntity, ?>> {
		@SuppressWarnings("unchecked")
		@Override
		public void run() {
			IModelBinding<?, ?> modelBinding = getBinding();
			// The binding built for an ok result is a ReportRankModelBinding, whose display data
			// is a List of RankEntity, hence the unchecked cast.
			List<RankEntity> data = (List<RankEntity>) modelBinding.getDisplayData();
			mDialog.dismiss();
			updateUI(data);
		}
	}
	/**
	 * 回调-错误提示
	 */
	private class FailedRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {
		@Override
		public void run() {
			IModelBinding<String, ?> modelBinding = getBinding();
			String desc = modelBinding.getDisplayData();
			ToastUtil.show(getActivity(), desc);
			mDialog.dismiss();
		}
	}
}

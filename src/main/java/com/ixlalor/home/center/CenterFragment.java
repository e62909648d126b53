/*
 * Builds the home center screen: a grid whose header holds four exam-mode entries and whose body
 * holds six tiles, each opening its own activity when tapped. onCreateView runs initData before
 * initBody, because initData creates the adapter that initBody hands to the grid. initData also
 * reloads every question row from the currently selected bank's database into the application-wide
 * MainExamEntity, so that data is refreshed each time the view is created. instance() returns one
 * shared fragment held in a static field.
 */
package com.ixlalor.home.center;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.DBUtil;
import com.ixlalor.entity.MainExamEntity;
import com.ixlalor.exam.order.OrderActivity;
import com.ixlalor.exam.random.RandomActivity;
import com.ixlalor.exam.simulate.SimulateActivity;
import com.ixlalor.exam.special.SpecialActivity;
import com.ixlalor.me.collection.CollectionActivity;
import com.ixlalor.me.count.CountActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.me.rank.RankActivity;
import com.ixlalor.me.remove.RemoveActivity;
import com.ixlalor.me.score.ScoreActivity;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.ToastUtil;
import com.ixlalor.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class CenterFragment extends BaseFragment {

	/**
	 * Created on the first instance() call and returned on every later call.
	 */
	private static CenterFragment fragment = null;
	/**
	 * Assigned in initData and attached to the grid in initBody, so it is null until initData has
	 * run.
	 */
	private BaseAdapter mAdapter;

	public static CenterFragment instance() {

		if (fragment == null) {
			fragment = new CenterFragment();
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_home_center, null);
		// Must come before initBody: initBody passes mAdapter to the grid, and mAdapter is only
		// assigned here.
		this.initData();
		this.initBody(v);
		return v;
	}

	@Override
	protected void initData() {
		List<BaseAdapterItem> list = new ArrayList<BaseAdapterItem>();
		this.addMainData(list);

		this.mAdapter = new CenterAdapter(this.getActivity(), list);
		// Runs on every onCreateView, so recreating the view reloads questions from whichever bank
		// is selected at that moment.
		this.getBankdata();
	}

	/**
	 * Points a DBUtil at the selected bank's database and replaces the data list of the
	 * MainExamEntity held by the application with all rows queryAll returns. Any screen that reads
	 * app.getMainData() afterwards sees this list.
	 */
	private void getBankdata() {
		// 刷新数据
		final DBUtil dbhelper = new DBUtil(this.getActivity());
		final String bankPath = BankHelp.getCurrentBank(this.getActivity());
		// setDbPath comes before queryAll so that the query reads the bank path just looked up.
		dbhelper.setDbPath(bankPath);
		final BaseApplication app = (BaseApplication) this.getActivity()
				.getApplication();
		final MainExamEntity main_data = app.getMainData();
		main_data.setDataList(dbhelper.queryAll());
	}

	/**
	 * Each tile pairs an icon with a label string and a click listener that starts one activity
	 * from this fragment's hosting activity. Tiles are only appended to the list at the end, after
	 * all six are built.
	 */
	private void addMainData(List<BaseAdapterItem> list) {
		BaseAdapterItem error = new CenterAdapterItem_Main(
				R.drawable.home_center_error_icon,
				this.getString(R.string.home_center_error));
		error.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						ErrorActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem collection = new CenterAdapterItem_Main(
				R.drawable.home_center_collection_icon,
				this.getString(R.string.home_center_collection));
		collection.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						CollectionActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem remove = new CenterAdapterItem_Main(
				R.drawable.home_center_remove_icon,
				this.getString(R.string.home_center_remove));
		remove.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						RemoveActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem score = new CenterAdapterItem_Main(
				R.drawable.home_center_score_icon,
				this.getString(R.string.home_center_score));
		score.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						ScoreActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem count = new CenterAdapterItem_Main(
				R.drawable.home_center_count_icon,
				this.getString(R.string.home_center_count));
		count.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						CountActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem rank = new CenterAdapterItem_Main(
				R.drawable.home_center_rank_icon,
				this.getString(R.string.home_center_rank));
		rank.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						RankActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		// The order of these adds is the order the adapter receives: error, collection, remove,
		// score, count, rank.
		list.add(error);
		list.add(collection);
		list.add(remove);
		list.add(score);
		list.add(count);
		list.add(rank);
	}

	@Override
	protected void initBody(View v) {
		// The grid takes header views, which is how the exam-mode buttons sit above the tiles.
		GridViewWithHeaderAndFooter gridView = (GridViewWithHeaderAndFooter) v
				.findViewById(R.id.home_gridview);
		this.addHeadView(gridView);
		gridView.setAdapter(this.mAdapter);

	}

	/**
	 * Inflates the header layout, adds it to the grid, then wires its four entries. Order, random
	 * and special open their activity directly; simulate first checks the current bank id.
	 */
	private void addHeadView(GridViewWithHeaderAndFooter gridView) {
		View headView = LayoutInflater.from(this.getActivity()).inflate(
				R.layout.view_home_center, null);
		gridView.addHeaderView(headView);
		View order = headView.findViewById(R.id.home_center_head_order);
		order.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						OrderActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		View random = headView.findViewById(R.id.home_center_head_random);
		random.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						RandomActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		View special = headView.findViewById(R.id.home_center_head_special);
		special.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CenterFragment.this.getActivity(),
						SpecialActivity.class);
				CenterFragment.this.startActivity(intent);
			}
		});

		View simulate = headView.findViewById(R.id.home_center_head_simulate);
		simulate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// For any bank id other than "workman", SimulateActivity starts; for "workman", a
				// toast is shown and no activity starts. Calling equals on the returned id needs
				// getCurrentBankId to return a non-null value here.
				if (!BankHelp
						.getCurrentBankId(CenterFragment.this.getActivity())
						.equals("workman")) {
					Intent intent = new Intent(CenterFragment.this
							.getActivity(), SimulateActivity.class);
					CenterFragment.this.startActivity(intent);
				} else {
					ToastUtil.show(CenterFragment.this.getActivity(),
							"此免费题库不能模拟考，请前往题库商场查看更多");
				}
			}
		});
	}
}

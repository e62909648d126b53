/*
 * Bottom-anchored dialog that shows every question's answered status in a grid along with the
 * current position; tapping a cell asks the toolbar to jump to that question and closes the
 * dialog. Its arguments must hold a ChooseQuestionData under K_QUESTION_LIST before it is shown.
 * onCreateView reads that data in initData and then builds the views in initBody, so the adapter
 * and data exist before the grid and counter use them.
 */
package com.ixlalor.exam.toolbar;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;

public class ChooseQuestionFragment extends DialogFragment {

	public static final String K_QUESTION_LIST = "data";

	private BaseAdapter mAdapter;

	private ChooseQuestionData mData;

	public static ChooseQuestionFragment newInstance() {
		return new ChooseQuestionFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentStyle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View v = inflater.inflate(R.layout.fragment_choosequesstion_dialog,
				null);
		initData();
		initBody(v);
		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		// 屏幕的尺寸
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

		// 底部
		getDialog().getWindow().setGravity(Gravity.BOTTOM);
		// 宽与屏幕同宽
		int w = dm.widthPixels;
		// 高是实际屏幕的一半
		int h = dm.heightPixels;
		// Full width and half the screen height by integer math; for example, a screen 1920 px
		// tall gives 2*1920/4 = 960.
		getDialog().getWindow().setLayout(w, 2 * h / 4);
	}

	protected void initData() {
		mData = (ChooseQuestionData) getArguments().getSerializable(
				K_QUESTION_LIST);
		mAdapter = new ChooseQuestionAdapter(getActivity(),
				mData.getQuestionList());
	}

	protected void initBody(View v) {
		ImageView goback = (ImageView) v.findViewById(R.id.go_back_blank);
		TextView tv = (TextView) v.findViewById(R.id.quesstion_state_tv);
		// curPos is the 0-based index as stored; shown 1-based like the toolbar.
		tv.setText((mData.getCurPos() + 1) + "/" + mData.getQuestionList().size());
		GridView gridview = (GridView) v
				.findViewById(R.id.choosequesstion_gridview);
		gridview.setAdapter(mAdapter);
		goback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChooseQuestionFragment.this.dismiss();
			}
		});
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				// The grid position is the index in the status list, which follows question order,
				// so it is passed straight through the shared ToolBarFragment instance as the page
				// to jump to.
				ToolBarFragment.instance().jumpToPage(position);
				ChooseQuestionFragment.this.dismiss();
			}
		});
	}
}

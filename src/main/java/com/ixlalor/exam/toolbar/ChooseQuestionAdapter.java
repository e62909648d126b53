/*
 * Fills the question-picker grid: one cell per status entry, labelled with its 1-based number and
 * styled by whether that question is answered.
 */
package com.ixlalor.exam.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalor.R;

import java.util.List;

/**
 * 选题对话框的格子:每题一格,题号从1开始,已答和未答的背景不同。
 */
public class ChooseQuestionAdapter extends BaseAdapter {
	private Context context;
	private List<ChooseQuestionData.Status> list;

	public ChooseQuestionAdapter(Context context, List<ChooseQuestionData.Status> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridcell_choosequestion, parent, false);
		}
		TextView tv = (TextView) convertView.findViewById(R.id.gridcell_choose_tv);
		// Position 0 shows 1, and position 9 shows 10.
		tv.setText(String.valueOf(position + 1));
		// Both branches set the background and the text color, because a recycled cell may still
		// carry the other state's look.
		if (list.get(position) == ChooseQuestionData.Status.ANSWER) {
			tv.setBackgroundResource(R.drawable.choosequestion_answered_btn);
			tv.setTextColor(Color.WHITE);
		} else {
			tv.setBackgroundResource(R.drawable.choosequestion_default_btn);
			tv.setTextColor(Color.BLACK);
		}
		return convertView;
	}
}

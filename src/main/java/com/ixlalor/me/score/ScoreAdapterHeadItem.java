/*
 * A list header row that inflates view_listview_head and shows the fixed title passed in.
 */
package com.ixlalor.me.score;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

public class ScoreAdapterHeadItem extends BaseAdapterItem {
	private String title;

	public ScoreAdapterHeadItem(String title) {
		this.title = title;
	}

	@Override
	public View getView(final Context context, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is not reused, so each header row
		// gets its own layout.
		View view = LayoutInflater.from(context).inflate(R.layout.view_listview_head, null);
		TextView title_tv = (TextView) view.findViewById(R.id.count_listview_headtitle);
		title_tv.setText(title);
		return view;
	}
}

/*
 * One home grid cell: binds an icon resource and a title into a new or recycled view, and caches
 * the two child views in a tag holder.
 */
package com.ixlalor.home.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

/**
 * 首页中间的一个功能格子:图标和名称,点击整个格子执行设置的listener。
 */
public class CenterAdapterItem_Main extends BaseAdapterItem {

	private int iconId;
	private String title;

	public CenterAdapterItem_Main(int iconId, String title) {
		this.iconId = iconId;
		this.title = title;
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridcell_home, parent, false);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.adapter_home_img);
			holder.title = (TextView) convertView
					.findViewById(R.id.adapter_home_tv);
			// The tag lets a reused cell skip findViewById. This works because recycled views
			// reach this item only from cells of the same class, which BaseItemAdapter's per-class
			// view types ensure.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.icon.setImageResource(this.iconId);
		holder.title.setText(this.title);
		this.setListener(convertView);
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView title;
	}
}

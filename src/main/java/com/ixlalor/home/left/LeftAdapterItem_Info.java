/*
 * Represents one row of the left menu list: an icon, a title, an optional right-hand badge with
 * text and/or a background, an optional subtitle, and top and bottom divider lines chosen by
 * LineType. getView reuses a recycled row through a ViewHolder stored as its tag and rebinds the
 * fields on each call. setMsgNum changes the badge text and makes the owning adapter redraw.
 */
package com.ixlalor.home.left;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.entity.LineType;

public class LeftAdapterItem_Info extends BaseAdapterItem {

	private int imgId;
	private String title;
	/**
	 * 0 means no badge background; initSubImageView then skips setBackgroundResource.
	 */
	private int sub_img_bg = 0;
	/**
	 * null means no badge text; together with a 0 background it hides the badge.
	 */
	private String sub_img_tv = null;
	private LineType lineType;
	/**
	 * null hides the subtitle with GONE, so it takes no space in the row.
	 */
	private String sub_title = null;

	public LeftAdapterItem_Info(int imgId, String title, int sub_img_bg,
			String sub_img_tv, LineType lineType) {
		this.imgId = imgId;
		this.title = title;
		this.sub_img_bg = sub_img_bg;
		this.sub_img_tv = sub_img_tv;
		this.lineType = lineType;
	}

	/**
	 * Same as the first constructor, but also sets the subtitle text.
	 */
	public LeftAdapterItem_Info(int imgId, String title, int sub_img_bg,
			String sub_img_tv, String sub_title, LineType lineType) {
		this.imgId = imgId;
		this.title = title;
		this.sub_img_bg = sub_img_bg;
		this.sub_img_tv = sub_img_tv;
		this.sub_title = sub_title;
		this.lineType = lineType;
	}

	/**
	 * Leaves the badge at null text and 0 background and the subtitle at null, so both stay
	 * hidden.
	 */
	public LeftAdapterItem_Info(int imgId, String title, LineType lineType) {
		this.imgId = imgId;
		this.title = title;
		this.lineType = lineType;
	}

	/**
	 * Stores the new badge text and calls notifyDataSetChanged on the given adapter, so the list
	 * rebinds and getView shows the value. Passing null hides the badge unless a background was
	 * set.
	 */
	public void setMsgNum(String num, BaseAdapter adapter) {
		this.sub_img_tv = num;
		adapter.notifyDataSetChanged();
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflates and looks up the child views only when no recycled row is given; the holder is
		// kept as the tag so later calls skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listcell_home_left_info, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.left_info_icon);
			holder.title = (TextView) convertView
					.findViewById(R.id.left_info_title);
			holder.right = (TextView) convertView
					.findViewById(R.id.left_info_sub_img);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.left_info_sub_title);
			holder.topline = convertView.findViewById(R.id.top_line);
			holder.bottomline = convertView.findViewById(R.id.bottom_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setImageResource(this.imgId);
		holder.title.setText(this.title);
		// Visibility is reset on each bind, so a recycled row does not keep the badge, subtitle or
		// lines of the item it showed before.
		this.initSubImageView(holder);
		this.initSubTitleView(holder);
		this.initLineView(holder);
		this.setListener(convertView);
		return convertView;
	}

	private void initLineView(ViewHolder holder) {
		// TOP shows only the top line, BOTTOM only the bottom line, NONE neither; any other value
		// leaves both lines as they were.
		switch (this.lineType) {
		case TOP:
			holder.topline.setVisibility(View.VISIBLE);
			holder.bottomline.setVisibility(View.INVISIBLE);
			break;
		case BOTTOM:
			holder.bottomline.setVisibility(View.VISIBLE);
			holder.topline.setVisibility(View.INVISIBLE);
			break;
		case NONE:
			holder.topline.setVisibility(View.INVISIBLE);
			holder.bottomline.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	private void initSubTitleView(ViewHolder holder) {
		if (this.sub_title == null) {
			holder.subtitle.setVisibility(View.GONE);
		} else {
			holder.subtitle.setText(this.sub_title);
			holder.subtitle.setVisibility(View.VISIBLE);
		}
	}

	private void initSubImageView(ViewHolder holder) {
		if (this.sub_img_tv != null) {
			holder.right.setText(this.sub_img_tv);
		}

		if (this.sub_img_bg != 0) {
			holder.right.setBackgroundResource(this.sub_img_bg);
		}

		// Example: text "3" with background 0 sets the text and shows the badge; null text with
		// background 0 makes it INVISIBLE, which keeps its space unlike the subtitle's GONE.
		if (this.sub_img_tv == null && this.sub_img_bg == 0) {
			holder.right.setVisibility(View.INVISIBLE);
		} else {
			holder.right.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Holds the row's child views so a recycled row can be rebound without searching its layout
	 * again.
	 */
	class ViewHolder {
		ImageView icon;
		TextView title;
		TextView subtitle;
		TextView right;
		View topline;
		View bottomline;
	}

}

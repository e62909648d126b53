/*
 * Draws the side menu's user row from the two strings passed in, without a view holder, and
 * attaches the item's listener to the whole row.
 */
package com.ixlalor.home.left;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

/**
 * 左侧菜单的第一行:当前登录的用户,有用户名显示用户名,否则显示手机号。
 */
public class LeftAdapterItem_Login extends BaseAdapterItem {

	private String mobile;
	private String name;

	public LeftAdapterItem_Login(String mobile, String name) {
		this.mobile = mobile;
		this.name = name;
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listcell_home_left_login, parent, false);
		}
		TextView user = (TextView) convertView.findViewById(R.id.left_user_name);
		// isEmpty covers both null and zero-length names, so either one falls back to mobile.
		user.setText(TextUtils.isEmpty(this.name) ? this.mobile : this.name);
		this.setListener(convertView);
		return convertView;
	}
}

/*
 * Builds the left menu list: first a login row made from the stored mobile number and username,
 * then five info rows (my bank, bank store, messages, feedback, settings), each opening its own
 * activity when tapped. onCreateView runs initData before initBody, because initData creates the
 * adapter that initBody attaches to the list. Rows enter the list in a fixed order, and their
 * LineType values draw a top line on the first info row and a bottom line on the second.
 * instance() returns one shared fragment held in a static field.
 */
package com.ixlalor.home.left;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixlalor.R;
import com.ixlalor.bankstore.BankStoreActivity;
import com.ixlalor.bankstore.my.MyBankActivity;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.LineType;
import com.ixlalor.feedback.FeedBackAvtivity;
import com.ixlalor.message.MessageActivity;
import com.ixlalor.setting.SettingActivity;
import com.ixlalor.util.AppManager;

import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends BaseFragment {

	/**
	 * Created on the first instance() call and returned on every later call.
	 */
	private static LeftFragment fragment = null;
	/**
	 * Assigned in initData and attached in initBody, so it is null before initData runs.
	 */
	private BaseAdapter mAdapter;

	public static LeftFragment instance() {

		if (fragment == null) {
			fragment = new LeftFragment();
		}
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.fragment_home_left, null);
		// Must come before initBody, which passes mAdapter to the list view.
		this.initData();
		this.initBody(v);
		return v;
	}

	@Override
	protected void initData() {
		List<BaseAdapterItem> list = new ArrayList<BaseAdapterItem>();
		// The login row is added first, so it sits above all the info rows.
		this.addLoginItem(list);
		this.addInfoItem(list);
		this.mAdapter = new LeftAdapter(this.getActivity(), list);
	}

	private void addLoginItem(List<BaseAdapterItem> list) {
		// Mobile number and username are read once here; a change is only shown after initData
		// runs again.
		String mobile = AccountInfo.instance(this.getActivity()).getMobileNo();
		String name = AccountInfo.instance(this.getActivity()).getUsername();
		BaseAdapterItem login = new LeftAdapterItem_Login(mobile, name);
		list.add(login);
	}

	private void addInfoItem(List<BaseAdapterItem> list) {

		// TOP on this row and BOTTOM on the next draw lines above and below the first two entries;
		// the remaining three use NONE and show no lines.
		BaseAdapterItem mybank = new LeftAdapterItem_Info(
				R.drawable.home_left_mybank,
				this.getString(R.string.home_left_mybank), LineType.TOP);
		mybank.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LeftFragment.this.getActivity(),
						MyBankActivity.class);
				LeftFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem bankstore = new LeftAdapterItem_Info(
				R.drawable.home_left_bank,
				this.getString(R.string.home_left_bank), LineType.BOTTOM);
		bankstore.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LeftFragment.this.getActivity(),
						BankStoreActivity.class);
				LeftFragment.this.startActivity(intent);
			}
		});

		BaseAdapterItem msg = new LeftAdapterItem_Info(
				R.drawable.home_left_msg,
				this.getString(R.string.home_left_msg_center), LineType.NONE);
		msg.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LeftFragment.this.getActivity(),
						MessageActivity.class);
				LeftFragment.this.startActivity(intent);
			}
		});
		BaseAdapterItem feedback = new LeftAdapterItem_Info(
				R.drawable.home_left_feedback,
				this.getString(R.string.home_left_feedback), LineType.NONE);
		feedback.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LeftFragment.this.getActivity(),
						FeedBackAvtivity.class);
				LeftFragment.this.startActivity(intent);
			}
		});
		BaseAdapterItem setting = new LeftAdapterItem_Info(
				R.drawable.home_left_setting,
				this.getString(R.string.home_left_setting), LineType.NONE);
		setting.setListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only this entry registers the hosting activity with AppManager, and it does so
				// before starting SettingActivity.
				AppManager.getAppManager().addActivity(
						LeftFragment.this.getActivity());
				Intent intent = new Intent(LeftFragment.this.getActivity(),
						SettingActivity.class);
				LeftFragment.this.startActivity(intent);
			}
		});

		// The order of these adds is the display order below the login row.
		list.add(mybank);
		list.add(bankstore);
		list.add(msg);
		list.add(feedback);
		list.add(setting);
	}

	@Override
	protected void initBody(View v) {
		ListView listView = (ListView) v.findViewById(R.id.home_left_lsitview);
		listView.setAdapter(this.mAdapter);
	}
}

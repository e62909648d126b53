/*
 * Shows the stored messages as a list. onCreateView inflates the layout, then initData wraps each
 * row from MessageOperator.readAll in a MessageAdapterItem, keeping the order readAll returns.
 * initBody then gives that list to a BaseItemAdapter and shows either the list or the
 * empty-message view. initData must run first, because initBody reads the list it fills.
 */
package com.ixlalor.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.base.BaseItemAdapter;
import com.ixlalor.db.data.MessageOperator;
import com.ixlalor.entity.DBMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表,最新的在前;没有消息时显示提示。
 */
public class MessageFragment extends BaseFragment {

	/**
	 * A new list is built on each initData call, so every onCreateView reloads the messages from
	 * the table.
	 */
	private List<BaseAdapterItem> list;

	public static MessageFragment instance() {
		return new MessageFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_message, container, false);
		initData();
		initBody(v);
		return v;
	}

	@Override
	protected void initData() {
		list = new ArrayList<BaseAdapterItem>();
		for (DBMessageEntity e : MessageOperator.readAll()) {
			list.add(new MessageAdapterItem(e));
		}
	}

	@Override
	protected void initBody(View v) {
		ListView listView = (ListView) v.findViewById(R.id.message_lv);
		View noMsg = v.findViewById(R.id.message_nomsg);
		listView.setAdapter(new BaseItemAdapter(getActivity(), list));
		// Exactly one of the two views is visible: the hint when the list is empty, the ListView
		// otherwise.
		noMsg.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
		listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
	}
}

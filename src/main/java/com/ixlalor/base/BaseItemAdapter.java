/*
 * Adapter whose rows draw themselves: getView hands each position to its BaseAdapterItem. View
 * types are the distinct element classes in list order, fixed at the first type query; for
 * example, [A, B, A] gives A=0 and B=1.
 */
package com.ixlalor.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器:每一行由对应的BaseAdapterItem自己绘制。
 * 每个元素类占一个view type,不同类的行不会拿到彼此的convertView。
 * 列表是调用方持有的同一个对象,增删后调用notifyDataSetChanged即可。
 */
public class BaseItemAdapter extends BaseAdapter {

	protected Context context;
	private List<BaseAdapterItem> list;
	/**
	 * 第一次被问到类型数时(setAdapter时)确定的元素类;之后才出现的类不参与复用。
	 */
	private List<Class<?>> itemClasses;

	public BaseItemAdapter(Context context, List<BaseAdapterItem> list) {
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
	public int getViewTypeCount() {
		initItemClasses();
		// Never reports fewer than one type, which ListView requires, so a list that is empty at
		// setAdapter still yields 1.
		return Math.max(1, itemClasses.size());
	}

	@Override
	public int getItemViewType(int position) {
		initItemClasses();
		int type = itemClasses.indexOf(list.get(position).getClass());
		// A class first seen after that query gets IGNORE_ITEM_VIEW_TYPE, so its rows are never
		// recycled.
		return type < 0 ? IGNORE_ITEM_VIEW_TYPE : type;
	}

	private void initItemClasses() {
		if (itemClasses == null) {
			itemClasses = new ArrayList<Class<?>>();
			for (BaseAdapterItem item : list) {
				if (!itemClasses.contains(item.getClass())) {
					itemClasses.add(item.getClass());
				}
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return list.get(position).getView(context, convertView, parent);
	}
}

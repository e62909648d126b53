/*
 * Lists debug entries in a ListView. Each row is one element of the array given to the
 * constructor, in array order, and shows that element's item name. Row views handed back by the
 * list are reused.
 */
package com.ixlalor.a.debug;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlalor.R;

/**
 * Debug列表:每个DebugItemConfig一行,显示它的名字。
 */
public class DebugHomeAdapter extends BaseAdapter {
    private Context context;
    private DebugItemConfig[] list;

    public DebugHomeAdapter(Context context, DebugItemConfig[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the array gives its items no ids of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.debug_view_homepage, parent, false);
        }
        // 行布局的根就是TextView
        ((TextView) convertView).setText(list[position].getItemName());
        return convertView;
    }
}

/*
 * Count list adapter that skips the item's plain getView and calls the position-aware overload on
 * CountAdapterItem.
 */
package com.ixlalor.me.count;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseItemAdapter;

import java.util.List;

/**
 * 统计列表:行的颜色由位置决定,所以交给CountAdapterItem带位置的getView绘制。
 */
public class CountAdapter extends BaseItemAdapter {

    public CountAdapter(Context context, List<BaseAdapterItem> list) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every element must be a CountAdapterItem; any other item type throws ClassCastException
        // here.
        CountAdapterItem item = (CountAdapterItem) getItem(position);
        return item.getView(context, position, convertView, parent);
    }
}

/*
 * Adds nothing to BaseItemAdapter: each row class of a question gets its own view type and draws
 * itself.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;

import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseItemAdapter;

import java.util.List;

/**
 * 一道题的展示列表(题目、选项、答案等行)
 */
public class ShowAdapter extends BaseItemAdapter {

	public ShowAdapter(Context context, List<BaseAdapterItem> list) {
		super(context, list);
	}
}

/*
 * Adds nothing to BaseItemAdapter: each row item class gets its own view type and draws its own
 * row.
 */
package com.ixlalor.me.score;

import android.content.Context;

import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.base.BaseItemAdapter;

import java.util.List;

/**
 * 成绩列表(表头 + 每次成绩)
 */
public class ScoreAdapter extends BaseItemAdapter {

	public ScoreAdapter(Context context, List<BaseAdapterItem> list) {
		super(context, list);
	}
}

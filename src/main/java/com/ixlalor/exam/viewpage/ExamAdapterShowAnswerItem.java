/*
 * A list row with the "show answer" control; getView inflates its layout and hands the whole row
 * to the base item's listener hook for taps.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

public class ExamAdapterShowAnswerItem extends BaseAdapterItem{

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_showanswer, null);
		setListener(view);
		return view;
	}
	
}

/*
 * A list row holding the confirm button for multi-select questions; the click listener goes on the
 * button itself, not on the whole row.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

public class ExamMuiltAnswerBtnItem extends BaseAdapterItem{
	
	public ExamMuiltAnswerBtnItem(){
		
	}

	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_btn, null);
		Button btn = ((Button)view.findViewById(R.id.exam_btn));
		setListener(btn);
		return view;
	}
}

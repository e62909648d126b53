/*
 * A list row for the question heading: a type badge, the title text and an optional picture. The
 * badge label comes from the QuestionType value and its background from a switch on the type. With
 * a null type, the badge keeps whatever the layout defines. Only the bitmap constructor's image is
 * ever drawn.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;
import com.ixlalor.entity.QuestionType;

public class ExamAdapterTitleItem extends BaseAdapterItem {
	private QuestionType type;
	private String title;
	private Bitmap bitmap;
	private String imgUrl;
	
	public ExamAdapterTitleItem(QuestionType type,String title,String imgUrl){
		this.type = type;
		this.title = title;
		this.imgUrl = imgUrl;
	}
	
	public ExamAdapterTitleItem(QuestionType type,String title,Bitmap bitmap){
		this.type = type;
		this.title = title;
		this.bitmap = bitmap;
	}
	
	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_title, null);
		TextView type_tv = ((TextView)view.findViewById(R.id.exam_title_type));
		TextView title_tv = ((TextView)view.findViewById(R.id.exam_title_title));
		ImageView img_iv = ((ImageView)view.findViewById(R.id.exam_title_img));
		
		// The title is indented by three full-width spaces before the text.
		title_tv.setText("　　　" + title);
		
		if(type != null){
			// Loops over every constant but only the one equal to type matches, so the label ends
			// up as type.value().
			for(QuestionType types : QuestionType.values())
				if(type.equals(types))
					type_tv.setText(types.value());
			
			int typeBackgroundResId;
			switch(type){
				case Single:
					typeBackgroundResId = R.drawable.qusition_type_single;
					break;
				case Multi:
					typeBackgroundResId = R.drawable.qusition_type_mutil;
					break;
				// Analysis questions share the multi-choice badge, matching how ShowBaseFragment
				// treats them as multi-select.
				case Analysis:
					typeBackgroundResId = R.drawable.qusition_type_mutil;
					break;
				case Judged:
					typeBackgroundResId = R.drawable.qusition_type_judg;
					break;
				// Any other type falls back to the judged badge.
				default:
					typeBackgroundResId = R.drawable.qusition_type_judg;
					break;
			}
			type_tv.setBackgroundResource(typeBackgroundResId);
		}
		
		if(bitmap == null){
			img_iv.setVisibility(View.GONE);
		}else{
			img_iv.setVisibility(View.VISIBLE);
			img_iv.setImageBitmap(bitmap);
		}
		return view;
	}

}

/*
 * A list row for one answer option, showing its label, text, optional image and a background that
 * marks whether it is selected. setSelected flips the flag and refreshes the adapter so getView
 * redraws the background. getIndex gives back the option label, which ShowBaseFragment compares
 * with the user's stored choices.
 */
package com.ixlalor.exam.viewpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseAdapterItem;

public class ExamAdapterChoiceItem extends BaseAdapterItem {
	private boolean isChoose = false;
	private String num;
	private String content;
	private Bitmap bitmap;
	private String imgUrl;
	
	public ExamAdapterChoiceItem(String num, String content,Bitmap bitmap){
		this.num = num;
		this.content = content;
		this.bitmap = bitmap;
	}
	
	/**
	 * Only the bitmap is drawn in getView, so options built with this constructor always show
	 * their image view as GONE.
	 */
	public ExamAdapterChoiceItem(String num, String content, String imgUrl){
		this.num = num;
		this.content = content;
		this.imgUrl = imgUrl;
	}
	
	public String getIndex(){
		return num;
	}
	
	public void setSelected(BaseAdapter adapter , boolean choose){
		isChoose = choose;
		adapter.notifyDataSetChanged();
	}
	
	public boolean isChoose(){
		return isChoose;
	}
	
	@Override
	public View getView(Context context, View convertView, ViewGroup parent) {
		// Builds a new row from the layout on each call and ignores convertView, so all display
		// state must live in these fields.
		View view = LayoutInflater.from(context).inflate(R.layout.listcell_exam_choice, null);
		TextView num_tv = ((TextView)view.findViewById(R.id.exam_choice_num));
		TextView choice_tv = ((TextView)view.findViewById(R.id.exam_choice_content));
		ImageView img_iv = ((ImageView)view.findViewById(R.id.exam_choice_img));
		LinearLayout bg_ly = ((LinearLayout) view.findViewById(R.id.list_cell_layout));
		
		num_tv.setText(num);
		choice_tv.setText(content);
		
		if(bitmap != null){
			img_iv.setVisibility(View.VISIBLE);
			img_iv.setImageBitmap(bitmap);
		}else{
			img_iv.setVisibility(View.GONE);
		}
		
		if(isChoose){
			bg_ly.setBackgroundResource(R.drawable.choice_selected_bg);
		}else{
			bg_ly.setBackgroundResource(R.drawable.choice_default_bg);
		}
		
		// Passes the whole row to the base item's listener hook, so a tap anywhere on the option
		// reaches the listener that ShowBaseFragment sets.
		setListener(view);
		return view;
	}
	
}

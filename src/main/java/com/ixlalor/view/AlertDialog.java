/*
 * Chainable alert dialog. builder inflates view_alertdialog, hides every part and wraps the view
 * in a Dialog at 85% of screen width. setTitle, setMsg and the two button setters fill in views
 * and raise flags. show turns those flags into visibility and opens the dialog. builder must be
 * called before any setter or show, because they use the views and dialog it creates.
 */
package com.ixlalor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.R;

/**
 * 提示对话框:标题、内容和至多两个按钮。没设置的标题/内容/按钮不显示;
 * 点击按钮先执行它的listener,再关闭对话框。
 * 用法: new AlertDialog(context).builder(),设置后show()。
 */
public class AlertDialog {
	private Context context;
	private Dialog dialog;
	private LinearLayout lLayout_bg;
	private TextView txt_title;
	private TextView txt_msg;
	private Button btn_neg;
	private Button btn_pos;
	private ImageView img_line;
	/**
	 * These flags are read only by setLayout during show, so visibility is settled after all
	 * setters have run, in any order.
	 */
	private boolean showTitle = false;
	private boolean showMsg = false;
	private boolean showPosBtn = false;
	private boolean showNegBtn = false;

	public AlertDialog(Context context) {
		this.context = context;
	}

	public AlertDialog builder() {
		View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
		lLayout_bg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
		txt_title = (TextView) view.findViewById(R.id.txt_title);
		txt_msg = (TextView) view.findViewById(R.id.txt_msg);
		btn_neg = (Button) view.findViewById(R.id.btn_neg);
		btn_pos = (Button) view.findViewById(R.id.btn_pos);
		img_line = (ImageView) view.findViewById(R.id.img_line);
		txt_title.setVisibility(View.GONE);
		txt_msg.setVisibility(View.GONE);
		btn_neg.setVisibility(View.GONE);
		btn_pos.setVisibility(View.GONE);
		// Starting with everything hidden means a dialog that is built but never set up shows only
		// its background.
		img_line.setVisibility(View.GONE);

		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);
		// 对话框宽度为屏幕宽度的85%
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// For example, a 1080-pixel-wide screen gives a 918-pixel panel (1080 × 0.85, truncated to
		// int); the height wraps the content.
		lLayout_bg.setLayoutParams(new FrameLayout.LayoutParams((int) (width * 0.85),
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return this;
	}

	public AlertDialog setTitle(String title) {
		showTitle = true;
		txt_title.setText(title);
		return this;
	}

	public AlertDialog setMsg(String msg) {
		showMsg = true;
		txt_msg.setText(msg);
		return this;
	}

	public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
		showPosBtn = true;
		btn_pos.setText(text);
		// The caller's listener is wrapped, so tapping the button closes the dialog even when that
		// listener is null.
		btn_pos.setOnClickListener(new ClickAndDismiss(listener));
		return this;
	}

	public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
		showNegBtn = true;
		btn_neg.setText(text);
		btn_neg.setOnClickListener(new ClickAndDismiss(listener));
		return this;
	}

	private void setLayout() {
		txt_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
		txt_msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
		btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
		btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
		// 两个按钮都有时中间加分隔线
		img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
	}

	public void show() {
		// setLayout runs before dialog.show, so the first frame already reflects the flags; a
		// later show applies them again.
		setLayout();
		dialog.show();
	}

	/**
	 * Shared by both buttons: it runs the caller's listener first and then dismisses the dialog it
	 * belongs to.
	 */
	private class ClickAndDismiss implements View.OnClickListener {
		private View.OnClickListener listener;

		ClickAndDismiss(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			if (listener != null) {
				listener.onClick(v);
			}
			dialog.dismiss();
		}
	}
}

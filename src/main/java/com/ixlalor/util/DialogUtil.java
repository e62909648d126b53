/*
 * Builds a loading dialog with no title, a transparent window background and view_loading as its
 * content. Touches outside do not cancel it, and the caller decides when to show and dismiss it.
 */
package com.ixlalor.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.ixlalor.R;

/**
 * 对话框工具
 */
public class DialogUtil
{
    /**
     * 加载中对话框(布局 view_loading), 尚未显示: 由调用方 show()/dismiss()
     */
    public static Dialog showLoading(Context context)
    {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.view_loading);
        // Replaces the default dialog window background so only the layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}

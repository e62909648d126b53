/*
 * Remembers a single integer position in the private preference file "info.exam" so a session can
 * resume where it stopped. A position never saved reads back as 0, and each save is written with
 * commit before returning.
 */
package com.ixlalor.sphelp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *考试sp工具类
 */
public class ExamHelp
{
    protected static final String SP_VALUE = "info.exam";

    /**
     * 当前位置标记
     */
    private static final String SP_KEY_ORDER_POS = "order.pos";


    /**
     * 保存用户当前位置
     */
    public static void setCurrentPos(Context c, int pos)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SP_KEY_ORDER_POS, pos);
        editor.commit();
    }

    public static int getCurrentPos(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        return sp.getInt(SP_KEY_ORDER_POS, 0);
    }

}

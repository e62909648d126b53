/*
 * Shows short or long toasts from text or string resources. The show overloads that take a context
 * fall back to the application context when given null, and the context-free overloads always use
 * it. showLong and debug use the given context as is.
 */
package com.ixlalor.util;

import android.content.Context;
import android.widget.Toast;

import com.ixlalor.base.BaseApplication;

public class ToastUtil
{
    public static void show(Context context, String str)
    {
        if (context == null)
        {
            context = BaseApplication.getContext();
        }
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int strRes)
    {
        if (context == null)
        {
            context = BaseApplication.getContext();
        }
        Toast.makeText(context, strRes, Toast.LENGTH_SHORT).show();
    }

    public static void show(int strRes)
    {
        Context context = BaseApplication.getContext();
        // The resource is turned into text here instead of passing the id to makeText.
        Toast.makeText(context, context.getString(strRes), Toast.LENGTH_SHORT).show();
    }

    public static void show(String str)
    {
        Context context = BaseApplication.getContext();
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String str)
    {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    public static void debug(Context context,String str){
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

}

/*
 * Stores the current question bank's file path, id and pass mark in the private preference file
 * "info.bank", each under its own key, and reads them back with fixed defaults when nothing was
 * saved. Each setter writes one key with commit, which writes to disk before returning. clear
 * wipes the whole file, so every getter falls back to its default afterwards.
 */
package com.ixlalor.sphelp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlalor.util.FileUtils;

/**
 * 题库sp工具类
 */
public class BankHelp
{
    protected static final String SP_VALUE = "info.bank";

    /**
     *题库引用key
     */
    private static final String SP_KEY_BANKID = "bank.id";

    /**
     *题库及格分数线
     */
    private static final String SP_KEY_PASSLINE = "bank.passLine";
    /**
     *题库本地位置
     */
    private static final String SP_KEY_BANKPATH = "bank.path";


    public static void setCurrentBank(Context c, String path)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_KEY_BANKPATH, path);
        editor.commit();
    }

    public static String getCurrentBank(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        // With no saved path, the default joins the app data path with "workman.db". This is the
        // same id-plus-".db" name built for the default id "workman".
        return sp.getString(SP_KEY_BANKPATH,FileUtils.getAppDataPath() + "workman.db");
    }

    public static void setCurrentBankId(Context c, String  id)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_KEY_BANKID, id);
        editor.commit();
    }

    public static String getCurrentBankId(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        return sp.getString(SP_KEY_BANKID, "workman");
    }

    public static void setCurrentBankPassLine(Context c, int passLine)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(SP_KEY_PASSLINE, passLine);
        editor.commit();
    }

    public static int getCurrentBankPassLine(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        // An unset pass line reads as 60. A stored value, even 0 or a negative number, is returned
        // unchanged.
        return sp.getInt(SP_KEY_PASSLINE, 60);
    }

    public static void clear(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

}

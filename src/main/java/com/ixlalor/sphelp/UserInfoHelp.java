/*
 * Saves and reads the user's name, mobile number and token as plain strings in the private
 * preference file "info.user", one key each. Every setter commits before returning, and every
 * getter returns null for a key never written, so callers must handle null before using the value.
 * There is no clear method here; passing null to a setter removes that key, which then reads back
 * as null again.
 */
package com.ixlalor.sphelp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *用户信息工具类
 */
public class UserInfoHelp
{
    protected static final String SP_VALUE = "info.user";

    /**
     *用户名
     */
    private static final String SP_KEY_NAME = "user.name";
    /**
     *用户手机号
     */
    private static final String SP_KEY_MOBILE = "user.mobile";
    /**
     *用户token
     */
    private static final String SP_KEY_TOKEN = "user.token";


    public static void setUserName(Context c, String name)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_KEY_NAME, name);
        editor.commit();
    }

    public static String getUserName(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        return sp.getString(SP_KEY_NAME, null);
    }

    public static void setMobile(Context c, String mobile)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_KEY_MOBILE, mobile);
        editor.commit();
    }

    public static String getMobile(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        return sp.getString(SP_KEY_MOBILE, null);
    }

    public static void setToken(Context c, String token)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(SP_KEY_TOKEN, token);
        editor.commit();
    }

    public static String getToken(Context c)
    {
        SharedPreferences sp = c.getSharedPreferences(SP_VALUE, Context.MODE_PRIVATE);
        // The token reads back exactly as stored; nothing here checks its format or age.
        return sp.getString(SP_KEY_TOKEN, null);
    }
}

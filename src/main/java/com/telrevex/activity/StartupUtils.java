/*
 * Keeps one boolean first-launch flag in a private SharedPreferences file. A key that has never
 * been written reads as true, so a fresh install counts as a first start. setFirstStartUp writes
 * false and clearFirstStartUp writes true again.
 */
package com.telrevex.activity;

import android.content.Context;
import android.content.SharedPreferences;

public class StartupUtils {
    /** 首次启动信息 */
    private static final String STARTUP_INFO = "start.up." + "SkillExam";
    private static final String PRODUCT_NAME = "SkillExam";
    
    /** 首次启动状态的key值 */
    private static final String KEY_STARTUP_STATUS = "start.up.status." + PRODUCT_NAME;

    /**
     * 是否是第一次启动应用
     *
     * @return false 不是第一次启动， true 第一次启动
     */
    public static boolean isFirstStartUp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(STARTUP_INFO, Context.MODE_PRIVATE);
        // The default true covers the case where nothing has been stored yet.
        return sp.getBoolean(KEY_STARTUP_STATUS, true);
    }

    /**
     * 设置状态为非首次启动状态
     */
    public static void setFirstStartUp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(STARTUP_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean(KEY_STARTUP_STATUS, false);
        // commit writes to disk before returning, so the flag is saved before the caller opens the
        // next screen.
        ed.commit();
    }

    /**
     * 清除首次启动状态
     */
    public static void clearFirstStartUp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(STARTUP_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        // After this, isFirstStartUp returns true, just as it does on a fresh install.
        ed.putBoolean(KEY_STARTUP_STATUS, true);
        ed.commit();
    }
}

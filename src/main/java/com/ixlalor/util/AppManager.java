/*
 * Process-wide record of open activities. addActivity records each activity once, and
 * finishAllActivity finishes every recorded one that is still running and then forgets them all.
 */
package com.ixlalor.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 记下打开的界面, 以便(如退出登录时)一并关闭
 */
public class AppManager
{
    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    /**
     * Creates the single instance on first use; synchronized so that two threads cannot each
     * create one.
     */
    public static synchronized AppManager getAppManager()
    {
        if (instance == null)
        {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity)
    {
        // Adding an activity that is already recorded leaves the stack unchanged.
        if (!activityStack.contains(activity))
        {
            activityStack.add(activity);
        }
    }

    /**
     * 关闭记下的全部界面并清空记录
     */
    public void finishAllActivity()
    {
        for (Activity activity : activityStack)
        {
            // Skips null entries and activities already finishing, so finish is not requested
            // twice.
            if (activity != null && !activity.isFinishing())
            {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}

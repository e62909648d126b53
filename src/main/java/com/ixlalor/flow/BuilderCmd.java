/*
 * Steps activities through a fixed sequence of screens. Each subclass fills flowClass from the
 * constructor. execute records the calling activity and starts the class after the caller's entry.
 * After the last entry, every recorded activity is finished and the stack is emptied.
 */
package com.ixlalor.flow;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

/**
 * 
* @ClassName: BuilderCmd 
* 
 */
public abstract class BuilderCmd
{
    
    // 必须指定Class对象流程数组
    protected Class[] flowClass = null;
    
    // 已经执行过的Activity栈
    protected Stack<Activity> activityStack = new Stack<Activity>();
    
    public BuilderCmd()
    {
	initFlowClass();
    }
    
    public void execute(Activity activity)
    {
	activityStack.add(activity);
	int i;
	// Matching is by simple class name. For example, with {A, B}, a call from A stops at i = 1 and
	// starts B; a call from B gives i = 2, equal to the length, and finishes all. An activity not
	// in the list also leaves i equal to the length.
	for (i = 0; i < flowClass.length; i++)
	{
	    if (activity.getClass().getSimpleName()
		    .equals(flowClass[i].getSimpleName()))
	    {
		i++;
		break;
	    }
	}
	// 如果是执行过最后一个流程
	if (i == flowClass.length)
	{
	    finishAllActivity();
	}
	else
	{
	    // 获取下一个流程类对象
	    Intent intent = new Intent(activity, flowClass[i]);
	    activity.startActivity(intent);
	}
    }
    
    private void finishAllActivity()
    {
	for (Activity act : activityStack)
	{
	    act.finish();
	}
	activityStack.clear();
    }
    
    /**
     * @Title
     * @Description TODO(初始化流程数组)
     */
    protected abstract void initFlowClass();
    
}

/*
 * Builds SlidingMenu panels on an AbActivity and hands out click listeners that toggle them.
 * left_sm is created only in initLeftSlider, so that call must come before the left listener is
 * clicked. initRightSlider creates nothing, and only hideAllSilderBar checks for a missing panel.
 */
package com.ixlalor.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import com.ab.activity.AbActivity;
import com.ab.view.slidingmenu.SlidingMenu;
import com.ixlalor.R;

/**
 * 
* @ClassName: SliderUtil 
* @Description: TODO(控制侧滑的监听器) 
*
 */
public class SliderUtil
{
    
    /** 右边侧滑栏 */
    private SlidingMenu right_sm;
    
    /** 左边侧滑栏 */
    private SlidingMenu left_sm;
    
    /** 当前界面打开侧滑的界面 */
    private AbActivity activity;
    
    public SliderUtil(AbActivity activity)
    {
	this.activity = activity;
    }
    
    /**
     * 
     * @Title
     * @Description TODO(实例化右边侧滑)
     * @param rightFragment
     *            显示界面
     * @param width
     *            剩余空的宽度
     */
    public void initRightSlider(Fragment rightFragment, int width)
    {
    }
    
    /**
     * 
     * @Title
     * @Description TODO(实例化左边侧滑)
     * @param leftFragment
     *            显示界面
     * @param size
     *            剩余空的宽度
     */
    public void initLeftSlider(Fragment leftFragment, int size)
    {
	left_sm = new SlidingMenu(activity);
	// 设置侧滑成一个Activity
	left_sm.attachToActivity(activity, 1);
	// 设置为左边
	left_sm.setMode(0);
	// 设置上层的触摸模式
	left_sm.setTouchModeAbove(0);
	
	// 设置留白的位置
	left_sm.setBehindOffset(size);
	// 设置渐变效果
	left_sm.setFadeDegree(0.35f);
	left_sm.setMenu(R.layout.sliderview_left);
	
	// setMenu runs first so the menu layout is in place before the fragment is committed into its
	// container.
	FragmentTransaction leftTransaction =
		activity.getSupportFragmentManager().beginTransaction();
	leftTransaction.add(R.id.slider_leftfragment, leftFragment).commit();
    }
    
    public OnClickListener getLeftListener()
    {
	OnClickListener listener = new OnClickListener()
	{
	    @Override
	    public void onClick(View v)
	    {
		// Each click flips the left menu between showing the menu and showing the content.
		if (left_sm.isMenuShowing())
		{
		    left_sm.showContent();
		}
		else
		{
		    left_sm.showMenu();
		}
	    }
	};
	return listener;
    }
    
    public OnClickListener getRightListener()
    {
	OnClickListener listener = new OnClickListener()
	{
	    @Override
	    public void onClick(View v)
	    {
		// Same toggle for the right menu; right_sm must already have been created when this
		// listener is clicked.
		if (right_sm.isMenuShowing())
		{
		    right_sm.showContent();
		}
		else
		{
		    right_sm.showMenu();
		}
	    }
	};
	return listener;
    }
    
    /**
     * @Title
     * @Description TODO(侧滑收缩)
     */
    public void hideAllSilderBar()
    {
	// The null checks let this run when either slider was never built.
	if (right_sm != null)
	{
	    right_sm.showContent();
	}
	if (left_sm != null)
	{
	    left_sm.showContent();
	}
    }
}

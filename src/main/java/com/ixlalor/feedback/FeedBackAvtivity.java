/*
 * Hosts the feedback screen as a title-bar activity. It sets the feedback layout, hides the title
 * bar's extra image button, and shows its single feedback fragment in the layout's fragment
 * container.
 */
package com.ixlalor.feedback;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 
 * @ClassName: FeedBackAvtivity
 * @Description: TODO(意见反馈界面)
 * 
 */
public class FeedBackAvtivity extends TitleBarActivity
{
    
    // 需要加载的Fragment组
    private FragmentItem[] list = new FragmentItem[]
    { new FragmentItem("意见反馈", FeedBackFragment.instance()) };
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }
    
    @Override
    protected void reInitTitle()
    {
        // 隐藏标题栏其他图片按钮
        showOtherImage(false);
    }
    
    @Override
    protected void initData()
    {
    }
    
    @Override
    protected void initBody()
    {
        // 加载默认显示的Fragment
        showFragment(list[0], R.id.feedback_fragment);
    }
}

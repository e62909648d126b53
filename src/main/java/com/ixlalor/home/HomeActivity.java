/*
 * Main screen with a left sliding menu. It greets a logged-in user by name and shows the centre
 * fragment in the home container. The left fragment is attached as a slider that the title bar's
 * back button toggles. The title shows the current question bank's book name and is refreshed on
 * every resume. Closing the activity with the back key takes a second press within two seconds.
 */
package com.ixlalor.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.home.center.CenterFragment;
import com.ixlalor.home.left.LeftFragment;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.DisplayUtil;
import com.ixlalor.util.ToastUtil;

/**
* @ClassName: HomeActivity 
* @Description: TODO(主界面) 
*
 */
public class HomeActivity extends TitleBarActivity
{
    
    /**
     * Static, so both fragment instances are made once per class load and reused by every
     * HomeActivity; index 0 is the slider and index 1 is the centre screen.
     */
    private static FragmentItem[] list = new FragmentItem[]
    {
	    // 左边侧滑
	    new FragmentItem("侧滑", LeftFragment.instance()),
	    // 中间界面
	    new FragmentItem(
		    "低压电工作业人员安全技术(试用)", CenterFragment.instance()), };
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_home);
	
	String name = AccountInfo.instance(this).getUsername();
	if (!TextUtils.isEmpty(name))
	{
	    ToastUtil.show(this, "上船学员" + name + "您好!\n欢迎登录上船培训系统");
	}
    }
    
    @Override
    protected void onResume()
    {
	super.onResume();
	
	setBankTitle();
    }

    @Override
    protected void reInitTitle()
    {
	// 隐藏标题栏图片按钮
	showOtherImage(false);
	// 隐藏标题栏文本按钮
	showOtherText(false);
	// 设置题库名称
	setBankTitle();
	
	setBackImg(R.drawable.titlebar_back_slidingmenu);
    }
    
    /**
     * @Title
     * @Description TODO(设置题库名称)
     */
    public void setBankTitle()
    {
	// When no book row matches the stored bank id, the default title string is used instead.
	String id = BankHelp.getCurrentBankId(this);
	BookOperator bop = new BookOperator();
	DBBookEntity entity = bop.queryById(id);
	if (entity != null)
	{
	    setTitleName(entity.getBookName());
	}
	else
	{
	    setTitleName(getString(R.string.home_center_defaulttitle));
	}
    }
    
    @Override
    protected void initData()
    {
    }
    
    @Override
    protected void initBody()
    {
	// 加载第二个
	showFragment(list[1], R.id.home_fragment);
	
	// width / 5 * 1 is passed as the slider's behind offset; for example, a width of 1080 gives
	// 216, with integer division rounding down.
	int width = DisplayUtil.getScreenWidth(this.getWindow());
	SliderUtil sliderUtil = new SliderUtil(this);
	
	// 侧滑默认显示左边
	sliderUtil.initLeftSlider(list[0].getFragment(), width / 5 * 1);
	setBackListener(sliderUtil.getLeftListener());
    }
    
    /**
     * 退出相关
     */
    private long firstTime;
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
	    long secondTime = System.currentTimeMillis();
	    
	    // firstTime starts at 0, so the first press always shows the hint. Presses at t and t+1500
	    // ms finish the activity; presses at t and t+2500 ms only show the hint again.
	    if (secondTime - firstTime > 2000)
	    {
		// 如果两次按键时间间隔大于2秒，则不退出
		ToastUtil.show(this,
		    getString(R.string.home_center_confrim_exit));
		// 更新firstTime
		firstTime = secondTime;
		return true;
	    }
	    else
	    { // 两次按键小于2秒时，退出应用
		// After finish, the event still passes to the superclass handler below.
		finish();
	    }
	}
	return super.onKeyUp(keyCode, event);
    }
    
}

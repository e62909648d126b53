/*
 * Activity base that wires a shared title bar. After the layout is set, it runs the subclass init
 * hooks, finds the back, title and right-side views, and offers setters that switch each slot
 * between text and image. The back controls call backBtnFunc, which finishes by default and which
 * subclasses can override. The fragment helpers set the title from a FragmentItem and then show
 * its fragment.
 */
package com.ixlalor.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.R;

public abstract class TitleBarActivity extends BaseActivity {

	private  TextView back_tv;
	private ImageView back_img;
	private TextView title_tx;
	protected TextView other_tx;
	protected ImageView other_img;

	@Override
	public void setContentView(int layoutResID) {
		// The order is fixed: initData runs before the title views are found, initBody after them,
		// and reInitTitle last, so subclass title changes override earlier ones and can use the
		// found views.
		super.setContentView(layoutResID);
		initData();
		initTitle();
		initBody();
		reInitTitle();
	}
	
	private void initTitle() {
		// The layout must contain these ids: the two back views are used right away below, and the
		// others when their setters are called.
		back_tv = (TextView)findViewById(R.id.titlebar_back_tv);
		back_img = (ImageView)findViewById(R.id.titlebar_back_img);
		title_tx = (TextView)findViewById(R.id.titlebar_title);
		other_tx = (TextView)findViewById(R.id.titlebar_other_tx);
		other_img = (ImageView)findViewById(R.id.titlebar_other_img);
		android.view.View.OnClickListener backListener  =  new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				backBtnFunc();
			} 
		};
		
		back_img.setOnClickListener(backListener);
		back_tv.setOnClickListener(backListener);
	}
	
	/**
	 * Default back action; PayActivity overrides it to block leaving while its dialog shows.
	 */
	protected void backBtnFunc(){
		finish();
	}
	
	
	protected void setBackListener(View.OnClickListener listener) {
		// Replaces the click handler on both back views, so they no longer call backBtnFunc.
		back_tv.setOnClickListener(listener);
		back_img.setOnClickListener(listener);
	}

	/**
	 * 设置返回按钮文本
	 * @param aTextId
	 */
	protected void setBackText(int aTextId) {
		back_tv.setText(getString(aTextId));
		showBackImage(false);
		showBackTv(true);
	}
	protected void setBackText(String title) {
	    back_tv.setText(title);
	    showBackImage(false);
	    showBackTv(true);
	}
	
	/**
	 * 设置返回按钮图片
	 * @param aImgId
	 */
	protected void setBackImg(int aImgId) {
		back_img.setImageResource(aImgId);
		showBackImage(true);
		showBackTv(false);
	}

	/**
	 * 显示子Fragment的返回按钮图片
	 * 
	 * @param aIsShow
	 */
	protected void showBackImage(boolean aIsShow) {
		if (aIsShow) {
			back_img.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the hidden view's space in the title bar layout.
			back_img.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示标题返回按钮文本
	 * 
	 * @param aIsShow
	 */
	protected void showBackTv(boolean aIsShow) {
		if (aIsShow) {
			back_tv.setVisibility(View.VISIBLE);
		} else {
			back_tv.setVisibility(View.INVISIBLE);
		}
	}
	
	
	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	protected void setTitleName(String title) {
		title_tx.setText(title);
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 */
	protected void setTitleName(int title) {
		title_tx.setText(getString(title));
	}
	
	
	   /**
	 * 设置主页面标题右侧按钮图片
	 * 
	 * @param img
	 */
	protected void setOtherImg(int img) {
		other_img.setImageResource(img);
		showOtherImage(true);
		showOtherText(false);
	}


	/**
	 * 显示主页标题头右侧图片
	 * 
	 * @param aIsShow
	 */
	protected void showOtherImage(boolean aIsShow) {
		if (aIsShow) {
			other_img.setVisibility(View.VISIBLE);
		} else {
			other_img.setVisibility(View.INVISIBLE);
		}
	}
	
	protected void setOtherImgListener(View.OnClickListener listener) {
		other_img.setOnClickListener(listener);
	}
	
	/**
	 * 显示主页标题头右侧文本
	 * 
	 * @param aIsShow
	 */
	protected void showOtherText(boolean aIsShow) {
		if (aIsShow) {
			other_tx.setVisibility(View.VISIBLE);
		} else {
			other_tx.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置主页面标题右侧名称
	 * 
	 * @param tx
	 */
	protected void setOtherName(String tx) {
		other_tx.setText(tx);
		showOtherImage(false);
		showOtherText(true);
	}

	/**
	 * 取得title右边文字
	 * @return 内容
	 */
	protected String getOtherName() {
		// Returns whatever text the right-side view holds, even while it is hidden.
		return other_tx.getText().toString();
	}
	/**
	 * 设置主页面标题右侧名称
	 * 
	 * @param aNameId
	 */
	protected void setOtherName(int aNameId) {
		other_tx.setText(getString(aNameId));
		showOtherImage(false);
		showOtherText(true);
	}

	/**
	 * 添加主页标题头右侧文本点击事件
	 * 
	 * @param listener
	 */
	protected void setOtherTextListener(View.OnClickListener listener) {
		other_tx.setOnClickListener(listener);
	}
	
	/**
	 * 显示Fragment
	 * @param fragmentItem
	 * @param layoutId
	 */
	protected void showFragment(FragmentItem fragmentItem,int layoutId){
		// A null name means the item was built from a resource id, so that id is used as the
		// title.
		if (fragmentItem.getFragName() == null) {
            setTitleName(fragmentItem.getFragNameId());
        } else {
            setTitleName(fragmentItem.getFragName());
        }
        showFragmentById(fragmentItem.getFragment(),layoutId);
	}
	
	/**
	 * 对应hideFragmentById方法
	 * @param fragmentItem
	 */
	protected void hideFragment(FragmentItem fragmentItem){
		hideFragmentById(fragmentItem.getFragment());
	}
}

/*
 * Base activity that declares three init hooks for subclasses and offers helpers to add, show and
 * hide support-library fragments in a given container.
 */
package com.ixlalor.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ab.activity.AbActivity;

public abstract class BaseActivity extends AbActivity{

	protected abstract void initData();
	protected abstract void initBody();
	protected abstract void reInitTitle();
	
	protected void showFragmentById(Fragment fragment, int fragLayoutId) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// An unadded fragment is first added in its own committed transaction and then shown in a
		// second one; both commits are queued in that order.
		if (!fragment.isAdded()) {
			addFragmentById(fragment, fragLayoutId);
		}
		ft.show(fragment);
		ft.commit();
	}

	/**
	 * 隐藏子Fragment
	 * 
	 * @param fragment
	 */
	protected void hideFragmentById(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.hide(fragment);
		ft.commit();
	}

	/**
	 * 新增子Fragment
	 * 
	 * @param fragment
	 * @param resLayoutId
	 */
	protected void addFragmentById(Fragment fragment, int resLayoutId) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// Added with no tag, so callers must keep the Fragment reference to show or hide it later.
		ft.add(resLayoutId, fragment, null);
		ft.commit();
		
	}
}

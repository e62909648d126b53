/*
 * Hosts the special-practice menu. onCreate inflates the layout that holds the special_fragment
 * container, and initBody then shows the activity's only fragment item, a SpecialFragment, inside
 * that container. The extra title-bar image is hidden.
 */
package com.ixlalor.exam.special;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 专项练习主界面
 */
public class SpecialActivity extends TitleBarActivity {
    private FragmentItem[] list = new FragmentItem[] {
            new FragmentItem("专项练习", SpecialFragment.instance())
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special);
    }
    
    @Override
    protected void reInitTitle() {
        showOtherImage(false);
    }
    
    @Override
    protected void initData() {

    }

    @Override
    protected void initBody() {
        showFragment(list[0], R.id.special_fragment);
    }
}

/*
 * Shows the mock-exam entry screen. onCreate inflates the layout that holds the simulate_fragment
 * container, and initBody then places the activity's only fragment item into that container. The
 * extra title-bar image is hidden.
 */
package com.ixlalor.exam.simulate;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 模拟考试主界面
 */
public class SimulateActivity extends TitleBarActivity {
    
    private FragmentItem[] list = new FragmentItem[] {
            new FragmentItem("模拟考试", SimulateFragment.instance())
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulate);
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
        showFragment(list[0], R.id.simulate_fragment);
    }
}

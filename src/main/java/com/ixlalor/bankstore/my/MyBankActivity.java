/*
 * Hosts a single MyBankFragment in R.id.bank_fragment, shown from initBody, and hides the title
 * bar's extra image. isSwitch is the gate that the fragment's checkLoader consults before
 * switching to a downloaded bank, and it always allows the switch.
 */
package com.ixlalor.bankstore.my;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

/**
 * 我的题库
 */
public class MyBankActivity extends TitleBarActivity {
    /**
     * The fragment instance is created once for each activity instance, when its fields are
     * initialised.
     */
    private FragmentItem[] list = {new FragmentItem("我的题库", MyBankFragment.instance())};

    private static final String STATUS_DOWNLOAD = "下载/更新";
    private static final String STATUS_SWITCH = "切换";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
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
        showFragment(list[0], R.id.bank_fragment);
    }

    /**
     * 当前是否允许切换题库
     */
    public boolean isSwitch(){
        return true;
    }

}

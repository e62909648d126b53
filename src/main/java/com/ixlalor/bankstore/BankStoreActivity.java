/*
 * Screen that hosts the question-bank store. It puts the single store fragment into its container
 * when the base TitleBarActivity asks for the body, and hides the extra title-bar image.
 */
package com.ixlalor.bankstore;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

public class BankStoreActivity extends TitleBarActivity {

    /**
     * One entry pairs the title text with a store fragment created together with this activity
     * instance.
     */
    private FragmentItem[] list = new FragmentItem[]{new FragmentItem("题库商城",
                                    BankStoreFragment.instance())};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankstore);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initBody() {
        // Shows the only entry in the bankstore_fragment container defined by activity_bankstore.
        showFragment(list[0], R.id.bankstore_fragment);
    }

    @Override
    protected void reInitTitle() {
        showOtherImage(false);
    }

}

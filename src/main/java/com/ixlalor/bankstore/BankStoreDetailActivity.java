/*
 * Screen that hosts the detail page for one question bank. When the base TitleBarActivity asks for
 * the body, it places the detail fragment in its container and hides the extra title-bar image.
 */
package com.ixlalor.bankstore;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

public class BankStoreDetailActivity extends TitleBarActivity {

    /**
     * One entry pairs the title text with a detail fragment created together with this activity
     * instance.
     */
    private FragmentItem[] list = new FragmentItem[]{new FragmentItem("题库详情",
                                    BankStoreDetailFragment.instance())};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankstoredetail);
    }

    @Override
    protected void initData() {}

    @Override
    protected void initBody() {
        // The fragment reads the book from this activity's intent, so the activity must have been
        // started with the KEY_BOOK_INFO extra.
        showFragment(list[0], R.id.bankstoredetail_fragment);
    }

    @Override
    protected void reInitTitle() {
        showOtherImage(false);
    }

}

/*
 * Screen holding the practice statistics: it builds one statistics fragment along with the
 * activity, hides the title bar's extra image and text, and its initBody shows that fragment in
 * the count_fragment container.
 */
package com.ixlalor.me.count;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

public class CountActivity extends TitleBarActivity {
    /**
     * This is built per activity instance, so each screen gets a new CountFragment.
     */
    private FragmentItem list[] = {
            new FragmentItem("\u7ec3\u4e60\u7edf\u8ba1",CountFragment.instance())
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count);
    }

    @Override
    protected void reInitTitle() {
        showOtherImage(false);
        showOtherText(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initBody() {
        showFragment(list[0], R.id.count_fragment);
    }
}

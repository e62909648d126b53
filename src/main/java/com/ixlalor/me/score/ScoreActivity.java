/*
 * A title-bar screen that hosts the score statistics fragment in R.id.score_fragment, with the
 * title bar's extra image and text hidden.
 */
package com.ixlalor.me.score;

import android.os.Bundle;

import com.ixlalor.R;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;

public class ScoreActivity extends TitleBarActivity {
    /**
     * Per screen, so a closed score screen is not kept with its fragment.
     */
    private FragmentItem[] list = {
            new FragmentItem("考试统计", ScoreFragment.instance()),
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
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
        // Shows the single entry, whose fragment was taken from ScoreFragment.instance when this
        // activity was constructed.
        showFragment(list[0],R.id.score_fragment);
    }
}

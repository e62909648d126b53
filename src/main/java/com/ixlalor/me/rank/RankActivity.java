/*
 * Hosts the score ranking screen: initBody places the single ranking fragment into the
 * rank_fragment container, and reInitTitle turns the title bar's extra image into a share button.
 * Sharing builds its text from the current question bank's name, which is looked up in the local
 * database by the bank id stored in BankHelp. When no book row matches, it uses a default title
 * instead.
 */
package com.ixlalor.me.rank;

import android.os.Bundle;
import android.view.View;

import com.ixlalor.R;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.FragmentItem;
import com.ixlalor.base.TitleBarActivity;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.ShareUtil;

public class RankActivity extends TitleBarActivity {

    /**
     * Only one tab exists and initBody shows list[0], so the RankFragment is created when this
     * activity object is constructed.
     */
    private FragmentItem[] list = {
        new FragmentItem( "成绩排行", RankFragment.instance() ),
    };
    private static final String SHARE_URL = "http://dwz.cn/2aQyFq";

    /**
     * Built once per activity from the application context's files directory and passed to the
     * share parameters as the local image path.
     */
    private final String SHARE_IMG_PATH = BaseApplication.getContext().getFilesDir() + "/share.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
    }

    @Override
    protected void reInitTitle() {
        other_img.setImageResource(R.drawable.shared_bg);
        other_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFunc();
            }
        });
        // The extra title text is hidden so only the share image shows in that slot.
        showOtherText(false);
    }

    /** 分享功能 */
    private void shareFunc(){

        // The share text is head string + current bank name + foot string, so every tap queries
        // the database for the name.
        String content = getString(R.string.rank_share_title_head)
                + getBookName()
                + getString(R.string.rank_share_title_foot);
        ShareUtil.ShareParams params = new ShareUtil.ShareParams();
        params.setTitle(getString(R.string.app_name));
        params.setContent(content);
        params.setUrl(SHARE_URL);
        params.setLocalImgPath(SHARE_IMG_PATH);

        ShareUtil.instance(this).share(params);
    }

    /** 获取当前题库名 */
    private String getBookName(){
        String id = BankHelp.getCurrentBankId(this);
        BookOperator bop = new BookOperator();
        DBBookEntity entity = bop.queryById(id);
        // When no book row matches the stored id, the home screen's default title is returned
        // rather than null.
        if ( entity == null )
            return getString(R.string.home_center_defaulttitle);
        else
            return entity.getBookName();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initBody() {
        showFragment(list[0], R.id.rank_fragment);
    }

}

/*
 * Debug home screen that shows a fixed table of screens and starts whichever one is tapped. It
 * also wires buttons that each try one feature: downloading a file, sharing, opening a
 * question-picker dialog built from the current exam data, and showing a toast of every book saved
 * in the local database. The static array feeds both the list adapter and the click handler, so a
 * row's position always maps to the same entry in both. onCreate inflates the layout first,
 * because initView looks up views that only exist once the layout is set.
 */
package com.ixlalor.a.debug;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.ixlalor.R;
import com.ixlalor.bankstore.BankStoreActivity;
import com.ixlalor.bankstore.my.MyBankActivity;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.downloader.DownloaderUtil;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.ExamEntity;
import com.ixlalor.exam.simulate.SimulateActivity;
import com.ixlalor.exam.special.SpecialActivity;
import com.ixlalor.exam.toolbar.ChooseQuestionData;
import com.ixlalor.exam.toolbar.ChooseQuestionFragment;
import com.ixlalor.feedback.FeedBackAvtivity;
import com.ixlalor.home.HomeActivity;
import com.ixlalor.login.LoginActivity;
import com.ixlalor.me.collection.CollectionActivity;
import com.ixlalor.me.count.CountActivity;
import com.ixlalor.me.error.ErrorActivity;
import com.ixlalor.me.rank.RankActivity;
import com.ixlalor.me.remove.RemoveActivity;
import com.ixlalor.me.score.ScoreActivity;
import com.ixlalor.message.MessageActivity;
import com.ixlalor.setting.SettingActivity;
import com.ixlalor.util.DownloadUtil;
import com.ixlalor.util.ShareUtil;
import com.ixlalor.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

    /**
     * Row order here is the order shown in the list and the index used by HomeItemClick; adding,
     * removing or reordering entries changes both together. A label need not match its class name,
     * as with "ErratumActivity" opening RemoveActivity.
     */
    static final DebugItemConfig[] list                  = new DebugItemConfig[]{
                                                                 new DebugItemConfig("Login",
                                                                     LoginActivity.class),

                                                                 new DebugItemConfig("BankActivity",
                                                                     MyBankActivity.class),
                                                                 new DebugItemConfig(
                                                                     "BankStoreActivity",
                                                                     BankStoreActivity.class),
                                                                 new DebugItemConfig(
                                                                     "FeedBackAvtivity",
                                                                     FeedBackAvtivity.class),

                                                                 new DebugItemConfig(
                                                                     "HomeActivity",
                                                                     HomeActivity.class),

                                                                 new DebugItemConfig(
                                                                     "CollectionActivity",
                                                                     CollectionActivity.class),
                                                                 new DebugItemConfig(
                                                                     "CountActivity",
                                                                     CountActivity.class),
                                                                 new DebugItemConfig(
                                                                     "ErratumActivity",
                                                                     RemoveActivity.class),
                                                                 new DebugItemConfig(
                                                                     "ErrorActivity",
                                                                     ErrorActivity.class),
                                                                 new DebugItemConfig("RankActivity",
                                                                     RankActivity.class),
                                                                 new DebugItemConfig(
                                                                     "ScoreActivity",
                                                                     ScoreActivity.class),

                                                                 new DebugItemConfig(
                                                                     "MessageActivity",
                                                                     MessageActivity.class),
                                                                 new DebugItemConfig(
                                                                     "SettingActivity",
                                                                     SettingActivity.class),

                                                                 new DebugItemConfig(
                                                                     "SpecialActivity",
                                                                     SpecialActivity.class),
                                                                 new DebugItemConfig(
                                                                     "SimulateActivity",
                                                                     SimulateActivity.class)};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById call there needs this
        // layout's views.
        setContentView(R.layout.debug_activity_homepage);
        initView();
    }

    private void initView() {
        // The setting_dialog button starts a file download through ShowSettingDialogClick; its
        // name does not match what it does.
        Button dialog = (Button) findViewById(R.id.setting_dialog);
        dialog.setOnClickListener(new ShowSettingDialogClick());
        Button showdialog = (Button) findViewById(R.id.choosequestion_dialog);
        showdialog.setOnClickListener(new ShowDialogClick());
        Button share = (Button) findViewById(R.id.share_btn);
        // The share button sends a fixed title and content through ShareUtil, as a quick check
        // that sharing works.
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shareFunc();
            }
        });

        // Reads every book row from the local database and shows the book ids and names in one
        // debug toast.
        Button test1 = (Button) findViewById(R.id.test_btn1);
        test1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                new BookOperator();
                List<DBBookEntity> list = BookOperator.readAll();
                String str = "";
                // Each book adds a newline and then "id:name"; two books with ids 1 and 2 named A
                // and B give "\n1:A\n2:B". An empty table leaves the string empty.
                for (int i = 0; i < list.size(); i++) {
                    DBBookEntity e = list.get(i);
                    str = str + "\n" + e.getBookId() + ":" + e.getBookName();

                }
                ToastUtil.debug(MainActivity.this, str);

            }
        });

        // The adapter gets the same static array that HomeItemClick indexes, which keeps row
        // positions and launch targets matched.
        ListView listView = (ListView) findViewById(R.id.debug_listview);
        BaseAdapter mainAdapter = new DebugHomeAdapter(this, list);
        listView.setAdapter(mainAdapter);
        listView.setOnItemClickListener(new HomeItemClick());
    }
    private void init() {
        JPushInterface.init(getApplicationContext());
    }
    /**
     * Builds the share parameters with a fixed title and body and passes them to the ShareUtil
     * instance for this activity.
     */
    private void shareFunc() {
        ShareUtil.ShareParams params = new ShareUtil.ShareParams();
        params.setTitle("nihao");
        params.setContent("bbbbb");
        ShareUtil.instance(this).share(params);
    }

    /**
     * Starts the Activity stored at the tapped row's position in the static array.
     */
    private class HomeItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is used directly as an array index, which is only valid because the
            // adapter was built from this same array.
            Intent intent = new Intent(MainActivity.this, list[position].getClassName());
            startActivity(intent);
        }
    }

    /**
     * Downloads a fixed app package through DownloaderUtil with placeholder book id and name
     * values, to try the downloader without going through the store.
     */
    private class ShowSettingDialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String url = "http://www.appchina.com/market/r/2841430/com.baidu.homework?channel=aplus.direct&uid=73f863869583c67689049b87844df9ff&page=appplus.detail";
            DownloadUtil util = new DownloadUtil(MainActivity.this);
            String bookId = "bbbb";
            String bookName = "aaaa";
            DownloaderUtil up = new DownloaderUtil(MainActivity.this);
            // No listener is set here, so nothing is saved or reported when this test download
            // ends.
            up.downloadFile(url, bookId, bookName);
        }
    }

    /**
     * Opens the question-picker dialog, marking each question in the application's current exam
     * data as answered or not answered.
     */
    private class ShowDialogClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ChooseQuestionData data = new ChooseQuestionData();
            List<ChooseQuestionData.Status> statusList = new ArrayList<ChooseQuestionData.Status>();
            // One status is added per exam entry, in the same order as the list. For example,
            // entries answered, unanswered, answered give ANSWER, NOT_ANSWER, ANSWER.
            for (ExamEntity e : ((BaseApplication) getApplication()).getMainData().getDataList()) {
                statusList.add(e.getIs_answered() ? ChooseQuestionData.Status.ANSWER
                    : ChooseQuestionData.Status.NOT_ANSWER);
            }
            data.setQuestionList(statusList);
            ChooseQuestionFragment fragment = ChooseQuestionFragment.newInstance();
            Bundle bundle = new Bundle();
            // The data travels as a Serializable argument under K_QUESTION_LIST. It must be set
            // before show so the fragment can read it when it is created.
            bundle.putSerializable(ChooseQuestionFragment.K_QUESTION_LIST, data);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "test");
        }
    }

}

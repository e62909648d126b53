/*
 * Loads and shows a ranking list for the current question bank over HTTP, under a header that
 * holds a day/week/month/all selector and the user's own rank. Each selection sets extraUrl and
 * calls requestHttpReportRankCmd, which shows the loading dialog and runs a ReportRankCmd built
 * from the API version, that period key and the bank id. ReportRankComplete hands the outcome to
 * SuccessReportRankRunnable, which passes the rows to updateUI, or to FailedRunnable, which shows
 * a toast. Both paths dismiss the dialog.
 */
package com.ixlalor.me.rank;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.AccountInfo;
import com.ixlalor.entity.RankEntity;
import com.ixlalor.http.ReportRankCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.RequestParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankFragment extends BaseFragment {

    private RadioGroup rg;
    private ListView lv;
    /**
     * Must exist before the header triggers the first request, because requestHttpReportRankCmd
     * calls show on it.
     */
    private Dialog mDialog;
    private TextView view_rank_position;
    private BaseAdapter mAdapter;
    private List<RankEntity> list;
    private LinearLayout rank_line;
    private TextView tv_position;

    /** 目前只有一个tab，按日、周、月、全部显示，不同key参数 */
    private String extraUrl;

    public static RankFragment instance() {
        return new RankFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_rank, null);
        // Created before initBody, because addHeadView fires the first request, which shows this
        // dialog.
        mDialog = DialogUtil.showLoading( getActivity() );
        // initData must run first so the list and adapter exist when initBody calls setAdapter.
        initData();
        initBody( v );
        return v;
    }

    @Override
    protected void initData() {
        list = new ArrayList<RankEntity>();
        mAdapter = new RankAdapter(getActivity(), list);
    }

    @Override
    protected void initBody(View v) {
        lv = (ListView) v.findViewById(R.id.rank_listview);
        // 设置上面的选择栏和我的排名
        addHeadView(lv);
        // rg is only assigned inside addHeadView, so the listener can be attached only after that
        // call.
        rg.setOnCheckedChangeListener( new MyChoiceChangeLister() );
        lv.setAdapter(mAdapter);
    }

    /**
     * 动态添加头部
     *
     * @param listView
     */
    private void addHeadView(ListView listView) {
        // 日 周 月 全部
        View headview = LayoutInflater.from(getActivity()).inflate(
                R.layout.view_rank, null);
        rg = (RadioGroup) headview.findViewById(R.id.rank_rg);
        view_rank_position = (TextView) headview
                .findViewById(R.id.view_rank_position);
        rank_line = (LinearLayout) headview.findViewById(R.id.rank_line);
        tv_position = (TextView) headview.findViewById(R.id.tv_position);
        // Default period for the first load. The check-change listener is attached later, so this
        // initial request is issued directly.
        extraUrl = "today";
        requestHttpReportRankCmd();
        // The header is added before lv.setAdapter in initBody, which older Android versions
        // require for header views.
        listView.addHeaderView(headview);
    }

    /**
     * Runs on the success path. It replaces the contents, not the list object, because RankAdapter
     * holds the same reference.
     */
    private void updateUI(List<RankEntity> data){
        // 收到数据，把之前的等待圈关闭
        mDialog.dismiss();

        // 清空原列表数据
        list.clear();

        // 排序
        Collections.sort(data);

        // 排序后的数据加入列表
        list.addAll( data );
        mAdapter.notifyDataSetChanged();

        // 找我的排名
        int pos = 0;
        // Own rank is the 1-based index of the first row whose name equals the account's mobile
        // number, and 0 means not found. For example, a match at index 2 gives rank 3.
        for ( int i = 0; i < list.size(); i++ ){
            if ( list.get(i).getName().equals(AccountInfo.instance(getActivity()).getMobileNo()) ){
                pos = i + 1;
                break;
            }
        }

        // 显示我的排名
        if (pos == 0) {
            // With no match, the no-rank text is shown and the rank line is hidden.
            tv_position.setVisibility(View.VISIBLE);
            rank_line.setVisibility(View.GONE);
            tv_position.setText(getString(R.string.rank_norank));
        } else {
            view_rank_position.setText( "" + pos );
            tv_position.setVisibility(View.GONE);
            rank_line.setVisibility(View.VISIBLE);
        }

        // 数据改变即刷新列表
        mAdapter.notifyDataSetChanged();

    }

    /** 请求数据 */
    private void requestHttpReportRankCmd(){
        // Every selection starts a new request and reshows the dialog. updateUI or FailedRunnable
        // closes it again.
        mDialog.show();
        HttpCommand http = newReportRankRequest();
        http.execute();
    }

    /** 参数 */
    private RequestParameters getCategoryContentListParams() {

        // The bank id is read at request time, so each request follows whichever bank is current
        // then.
        String libraryId = BankHelp.getCurrentBankId(getActivity());

        RequestParameters params = new RequestParameters();
        // The period key goes into the URL through setExtraUrl, while the bank id is sent as a
        // named parameter.
        params.setExtraUrl(extraUrl);
        params.add("libraryId", libraryId);

        return params;

    }

    private HttpCommand newReportRankRequest(){

        String version = HttpConfig.newInstance().getCurrentVersion();
        RequestParameters params = getCategoryContentListParams();

        HttpCommand httpCmd = ReportRankCmd.create(getActivity(), version, params);

        // new Handler() binds to the calling thread's looper. That is the UI thread here, so the
        // runnables can touch views.
        ICompleteListener completeListener = new ReportRankComplete(getActivity(),
                                                                     new Handler(),
                                                                     new SuccessReportRankRunnable(),
                                                                     new FailedRunnable());
        httpCmd.setCompleteListener(completeListener);
        return httpCmd;
    }

    private class FailedRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {

        @Override
        public void run() {
            IModelBinding<?, ?> modelBinding = getBinding();
            // The fail binding's display data is taken as the message string to toast.
            String desc = (String) modelBinding.getDisplayData();
            ToastUtil.show(getActivity(), desc);
            mDialog.dismiss();
        }
    }

    private class SuccessReportRankRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<RankEntity, ?>> {
        @Override
        public void run() {
            IModelBinding<?, ?> modelBinding = getBinding();
            // The display data built by ReportRankModelBinding is a List of RankEntity, obtained
            // through a raw cast.
            List<RankEntity> data = (List) modelBinding.getDisplayData();
            updateUI( data );
        }
    }

    public class MyChoiceChangeLister implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Each known button sets the period key and reloads, while any other id leaves the
            // state unchanged.
            switch (checkedId) {
            case R.id.rank_today:
                extraUrl = "today";
                requestHttpReportRankCmd();
                break;
            case R.id.rank_week:
                extraUrl = "week";
                requestHttpReportRankCmd();
                break;
            case R.id.rank_month:
                extraUrl = "month";
                requestHttpReportRankCmd();
                break;
            case R.id.rank_all:
                extraUrl = "all";
                requestHttpReportRankCmd();
                break;
            default:
                break;
            }
        }
    }

}

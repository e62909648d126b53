/*
 * Question-bank store page. It shows a loading dialog, requests the full library list over HTTP,
 * and fills a grid from the result. The list and adapter are created in initData and shared, so
 * updateUI refreshes the grid by changing that same list in place. The request's complete listener
 * runs a success runnable that passes the parsed entities to updateUI, or a fail runnable that
 * shows the error text. Both close the dialog. Tapping a cell opens the detail screen with that
 * entity attached.
 */
package com.ixlalor.bankstore;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.ixlalor.R;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.http.GetAllLibraryCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.ToastUtil;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.RequestParameters;

import java.util.ArrayList;
import java.util.List;

/** 题库商城 */
public class BankStoreFragment extends BaseFragment {
    /**
     * The adapter holds this same list, so it must be changed in place and never replaced.
     */
    private List<BankStoreEntity> list;
    private BaseAdapter           mAdapter;
    private GridView              gv;
    private Dialog                mDialog;

    public static BankStoreFragment instance() {
        return new BankStoreFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bankstore, null);
        // The dialog must exist before the request starts, because both the request and its
        // callbacks call mDialog.
        mDialog = DialogUtil.showLoading(getActivity());
        // initData comes before initBody so the adapter exists when the grid gets it; the request
        // is sent last, once the grid is wired.
        initData();
        initBody(v);
        requestHttpGetAllLibraryCmd();
        return v;
    }

    @Override
    protected void initBody(View v) {
        gv = (GridView) v.findViewById(R.id.bankstore_gridview);
        gv.setAdapter(mAdapter);
        gv.setOnItemClickListener(gvLis);
    }

    @Override
    protected void initData() {
        list = new ArrayList<BankStoreEntity>();
        mAdapter = new BankStoreAdapter(getActivity(), list);
    }

    /**
     * Clears and refills the shared list instead of assigning a new one, so the adapter's
     * reference stays valid, then tells the grid to redraw.
     */
    private void updateUI(List<BankStoreEntity> data) {
        mDialog.dismiss();
        list.clear();
        list.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The tapped position indexes the same list the adapter shows. The entity is sent as a
     * Serializable extra under the key BankStoreDetailFragment reads.
     */
    private AdapterView.OnItemClickListener gvLis = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            Intent intent = new Intent(getActivity(), BankStoreDetailActivity.class);
            BankStoreEntity info = list.get(pos);
            intent.putExtra(BankStoreDetailFragment.KEY_BOOK_INFO, info);
            getActivity().startActivity(intent);
        }
    };

    /** 取全部题库信息的网络请求的初始化 */
    private void requestHttpGetAllLibraryCmd() {
        // The loading dialog stays up until one of the complete runnables dismisses it.
        mDialog.show();
        HttpCommand http = newGetAllLibraryRequest();
        http.execute();
    }

    /**
     * Asks for page 1 with a page size of 100, so at most that page of libraries is requested in a
     * single call.
     */
    private RequestParameters getParams() {
        RequestParameters params = new RequestParameters();
        params.add("pageNum", "1");
        params.add("pageSize", "100");
        return params;
    }

    private HttpCommand newGetAllLibraryRequest() {
        // The API version comes from HttpConfig and is passed to the command together with the
        // paging parameters.
        String version = HttpConfig.newInstance().getCurrentVersion();
        RequestParameters params = getParams();
        HttpCommand httpCmd = GetAllLibraryCmd.create(getActivity(), version, params);
        // 成功了再请求界面刷新
        ICompleteListener completeListener = new GetAllLibraryComplete(getActivity(), new Handler(),
                                               new SuccessGetAllLibraryRunnable(),
                                               new FailedRunnable());
        httpCmd.setCompleteListener(completeListener);
        return httpCmd;
    }

    /** 更新UI的线程运行体 */
    private class FailedRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {

        @Override
        public void run() {
            // On failure the display data is expected to be the error text, which is shown as a
            // toast before the dialog is closed.
            IModelBinding<?, ?> modelBinding = getBinding();
            String desc = (String) modelBinding.getDisplayData();
            ToastUtil.show(getActivity(), desc);
            mDialog.dismiss();
        }
    }

    private class SuccessGetAllLibraryRunnable
                                              extends
                                              AbsBaseRefreshUiRunnable<IModelBinding<BankStoreEntity, ?>> {

        @Override
        public void run() {
            // On success the display data is the list of store entities built by
            // GetAllLibraryModelBinding, which is handed to updateUI.
            IModelBinding<?, ?> modelBinding = getBinding();
            List<BankStoreEntity> data = (List<BankStoreEntity>) modelBinding.getDisplayData();
            updateUI(data);
        }
    }

}

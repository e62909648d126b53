/*
 * Shows the user's question banks in a grid and lets them switch, update or add banks. On each
 * resume it requests up to 100 banks from the server, and the completion handler rebuilds the
 * shared list with a default bank and an add button appended, then refreshes the adapter. Tapping
 * the last cell opens the bank store, and tapping any other cell opens a dialog. Switching stores
 * the chosen bank in BankHelp and loads its database into the application's main data on a
 * background thread. Banks with no local file go to the download screen instead.
 */
package com.ixlalor.bankstore.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ixlalor.R;
import com.ixlalor.bankstore.BankStoreActivity;
import com.ixlalor.bankstore.BankStoreDetailActivity;
import com.ixlalor.base.BaseApplication;
import com.ixlalor.base.BaseFragment;
import com.ixlalor.db.DBUtil;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.BankStoreEntity;
import com.ixlalor.entity.DBBookEntity;
import com.ixlalor.entity.MainExamEntity;
import com.ixlalor.http.GetLibraryByIdCmd;
import com.ixlalor.http.base.HttpConfig;
import com.ixlalor.sphelp.BankHelp;
import com.ixlalor.sphelp.ExamHelp;
import com.ixlalor.util.DialogUtil;
import com.ixlalor.util.FileUtils;
import com.ixlalor.util.ToastUtil;
import com.ixlalor.view.AlertDialog;
import com.garvolix.get.model.AbsBaseRefreshUiRunnable;
import com.garvolix.get.model.IModelBinding;
import com.garvolix.lib.http.HttpCommand;
import com.garvolix.lib.http.ICompleteListener;
import com.garvolix.lib.http.RequestParameters;

import java.util.ArrayList;
import java.util.List;

public class MyBankFragment extends BaseFragment {

    /**
     * Set in onAttach and used for isSwitch and, from the background thread, for getApplication.
     */
    private MyBankActivity activity;
    private GridView gv;
    /**
     * Shared with mAdapter, so it is always mutated in place; its order is server banks, then the
     * "workman" default, then the "ADD" entry last.
     */
    private List<BankStoreEntity> list;
    private MyBankAdapter mAdapter;
    /**
     * Created in onCreateView, shown before each request and dismissed by both result handlers.
     */
    private Dialog mDialog;
    private ContextMenu contextMenu;

    public static MyBankFragment instance() {
        return new MyBankFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (MyBankActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bank, null);
        // The dialog must exist before onResume calls requestHttpGetLibraryByIdCmd, which shows
        // it.
        mDialog = DialogUtil.showLoading(getActivity());
        initData();
        initBody(v);
        return v;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        mAdapter = new MyBankAdapter(getActivity(), list);
    }

    @Override
    protected void initBody(View v) {
        gv = (GridView) v.findViewById(R.id.bank_gridview);
        gv.setAdapter(mAdapter);

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentView, View v, int pos, long id) {

                //最后一项为添加按钮，进入题库商店；倒数第二项为默认题库，不提供更新
                if (list.size() - 1 == pos) {
                    Intent intent = new Intent(getActivity(), BankStoreActivity.class);
                    startActivity(intent);
                } else if (list.size() - 2 == pos) {
                    showBookActionDialog(pos, false);
                } else {
                    showBookActionDialog(pos, true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the update labels after returning from the store or
        // download screens.
        requestHttpGetLibraryByIdCmd();
    }


    private void showBookActionDialog(final int pos, boolean hasUpdate) {

        AlertDialog dialog = new AlertDialog(getActivity()).builder();
        dialog.setMsg("题库操作");

        // Switching is always offered, while updating is added only when hasUpdate is true.
        dialog.setNegativeButton("切换题库", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                checkLoader(pos);
                // The switch stores the new current bank before its background query, so this
                // refresh shows it.
                mAdapter.notifyDataSetChanged();
            }
        });

        if (hasUpdate) {
            dialog.setPositiveButton("更新题库", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gotoDownLoad(pos);
                }
            });
        }
        dialog.show();
    }


    /**
     * 检查题库文件是否存在，存在则切换，否则进入下载
     */
    public void checkLoader(int pos) {
        // File names are matched exactly against the bank id plus ".db", the same path switchBank
        // opens.
        List<String> fileList = FileUtils.getAllFiles(FileUtils.getAppDataPath());
        String dbname = list.get(pos).getId();

        //默认题库
        if (dbname.equals("workman")) {
            switchBank(pos);
            ExamHelp.setCurrentPos(getActivity(), 0);
        }
        else if (isContainsDb(fileList, dbname + ".db") && activity.isSwitch()) {
            //有该文件则进入切换题库流程
            switchBank(pos);
            ToastUtil.show(getActivity(), getString(R.string.mybank_switch));
            ExamHelp.setCurrentPos(getActivity(), 0);
        }
        else {
            //如果需要从服务器下载则进入这个流程
            ToastUtil.show(getActivity(), getString(R.string.mybank_download));
            // With no local file, or with switching not allowed, the user is sent to the detail
            // screen to download the bank.
            gotoDownLoad(pos);
        }
    }


    /**
     * 查找文件中有没有一样的
     */
    private boolean isContainsDb(List<String> list, String name) {
        // This is a linear scan, so an empty file list returns false.
        boolean found = false;
        for (String e : list) {
            if (e.equals(name)) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * 进入下载界面
     */
    private void gotoDownLoad(final int pos) {
        Intent intent = new Intent(getActivity(), BankStoreDetailActivity.class);
        BankStoreEntity info = list.get(pos);
        // The whole entity is passed as the "book.info" extra.
        intent.putExtra("book.info", info);
        startActivity(intent);
    }

    /*
     *从文件切换到指定题库
     */
    private void switchBank(final int pos) {
        // The entity is read and the bank stored on the UI thread; only the database query runs
        // off it, on the activity kept from onAttach, so a refresh or detach can't change them.
        DBUtil dbhelper = new DBUtil(getActivity());
        BankStoreEntity bankStoreEntity = list.get(pos);
        // The path is built the same way as the name checkLoader looked for.
        String dbPath = FileUtils.getAppDataPath() + bankStoreEntity.getId() + ".db";
        dbhelper.setDbPath(dbPath);
        BankHelp.setCurrentBankId(getActivity(), bankStoreEntity.getId());
        BankHelp.setCurrentBank(getActivity(), dbPath);
        BankHelp.setCurrentBankPassLine(getActivity(), bankStoreEntity.getPassLine());
        // The thread is not awaited, so the main data's list is replaced only once queryAll
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BaseApplication app = (BaseApplication) activity.getApplication();
                MainExamEntity main_data = app.getMainData();
                main_data.setDataList(dbhelper.queryAll());
            }
        }).start();
    }

    /******************************************* 更新书籍列表 **************************************************/
    private void updateUI(List<BankStoreEntity> data) {
        // Success path: the server entries are marked for update before being copied into the
        // shared list.
        mDialog.dismiss();
        //这里先进行查询，如果有数据需要升级则改变设置要升级的标记
        list.clear();
        queryDbToShowIfNeedToUpdate(data);
        list.addAll(data);
        //向集合插入一个默认题库和添加按钮
        insertBankAndAdd();
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 与本地数据库中的版本比较，标记需要更新的题库
     */
    private void queryDbToShowIfNeedToUpdate(List<BankStoreEntity> data) {
        // Entries with no local record keep their default update flag. For example, a local
        // version of 2 against a server version of 3 sets the flag, and equal versions clear it.
        for (BankStoreEntity e : data) {
            BookOperator opt = new BookOperator();
            DBBookEntity dbData = opt.queryById(e.getId());
            if (dbData != null) {
                Log.i("123123", "null!=dbData");
                Log.i("123123", dbData.getVersion() + ":" + e.getVersion());
                if (dbData.getVersion() < e.getVersion()) {
                    Log.i("123123", "true");
                    e.setNeedToUpdate(true);
                } else {
                    e.setNeedToUpdate(false);
                    Log.i("123123","false");
                }
            }

        }
    }

    /**
     * 插入一个default题库和添加按钮
     */
    private void insertBankAndAdd() {
        // The default entity has id "workman" and no image URL, and the add entity has only the
        // "ADD" marker; adding them last keeps the position rules in onItemClick correct.
        BankStoreEntity defaultentity = new BankStoreEntity();
        defaultentity.setText(getString(R.string.home_center_defaulttitle));
        defaultentity.setId("workman");
        list.add(defaultentity);

        BankStoreEntity entity = new BankStoreEntity();
        entity.setImgUrl("ADD");
        list.add(entity);
    }

    /**
     * Failure path: the list holds only the default and add entries, so pos 1 opens the store and
     * pos 0 is the default bank.
     */
    private void updateUI() {
        list.clear();
        //向集合插入一个默认题库和添加按钮
        insertBankAndAdd();
        mAdapter.notifyDataSetChanged();
    }

    /************************************** 获取书籍列表 *******************************************************/
    private void requestHttpGetLibraryByIdCmd() {
        // The loading dialog is shown before the request starts and is dismissed in either result
        // runnable.
        mDialog.show();
        HttpCommand http = newGetLibraryByIdRequest();
        http.execute();
    }

    /**
     * 获取书库列表
     */
    private HttpCommand newGetLibraryByIdRequest() {
        String version = HttpConfig.newInstance().getCurrentVersion();
        RequestParameters params = getParams();

        HttpCommand httpCmd = GetLibraryByIdCmd.create(getActivity(), version, params);

        // The Handler is created on the UI thread in onResume, so it is tied to the main looper.
        ICompleteListener completeListener = new GetLibraryByIdComplete(getActivity(),
                new Handler(), new SuccessGetLibraryByIdRunnable(), new FailedRunnable());

        httpCmd.setCompleteListener(completeListener);
        return httpCmd;
    }

    private RequestParameters getParams() {
        RequestParameters params = new RequestParameters();
        // Only the first page is requested, so at most 100 banks are listed.
        params.add("pageNum", "1");
        params.add("pageSize", "100");
        return params;
    }

    /**
     * The fail binding's display data is cast to String and shown as a toast, then the list falls
     * back to the default and add entries.
     */
    private class FailedRunnable extends AbsBaseRefreshUiRunnable<IModelBinding<String, ?>> {
        @Override
        public void run() {
            IModelBinding<?, ?> modelBinding = getBinding();
            String desc = (String) modelBinding.getDisplayData();
            ToastUtil.show(getActivity(), desc);
            updateUI();
            mDialog.dismiss();
        }
    }

    private class SuccessGetLibraryByIdRunnable extends
            AbsBaseRefreshUiRunnable<IModelBinding<BankStoreEntity, ?>> {
        @Override
        public void run() {
            IModelBinding<?, ?> modelBinding = getBinding();
            // The binding's declared type says BankStoreEntity, but GetLibraryByIdModelBinding
            // returns a List, hence this cast.
            List<BankStoreEntity> data = (List<BankStoreEntity>) modelBinding.getDisplayData();
            updateUI(data);
        }
    }
}

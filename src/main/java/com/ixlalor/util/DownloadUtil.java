/*
 * Downloads a question bank file through the system DownloadManager and records it in the local
 * book table when it finishes. downFile enqueues one request, keeps its id in lastDownloadId and
 * registers a completion receiver. The receiver queries that id's status: on success it saves or
 * updates the book record and shows a toast, and on failure it removes the download. Both end
 * states unregister the receiver that downFile registered. All instance methods read the static
 * context, which instance() replaces on every call.
 */
package com.ixlalor.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixlalor.R;
import com.ixlalor.db.data.BookOperator;
import com.ixlalor.entity.DBBookEntity;

import java.io.File;

public class DownloadUtil
{
    private static final String TAG = "123123";
    private static DownloadUtil instance;
    /**
     * Static and shared by every instance; it is replaced by each instance() call and by the
     * public constructor, so later calls use the newest context.
     */
    private static Context context;
    private DownloadManager downloadManager = null;
    /**
     * Id returned by enqueue. Only the latest is kept, and both the receiver and the observer
     * query this id, not the one carried by the broadcast.
     */
    private long lastDownloadId = 0;
    private ProgressBar progressbar;
    private Dialog dialog;

    public DownloadUtil(Context context)
    {
        DownloadUtil.context = context;
    }


    /**
     * The singleton is built once, but the shared static context is replaced on every call, so
     * dialogs use the most recently passed context; the receiver uses the application context.
     */
    public static synchronized DownloadUtil instance(Context context)
    {
        if (instance == null)
            instance = new DownloadUtil(context);
        setContext(context);
        return instance;
    }

    private static synchronized void setContext(Context context)
    {
        DownloadUtil.context = context;
    }

    private void initDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v= LayoutInflater.from(context).inflate(R.layout.view_update_progress,null);
        progressbar = (ProgressBar) v.findViewById(R.id.progress);
        builder.setView(v);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                interruptDowning();

            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 下载中断  移除下载任务
     */
    private void interruptDowning()
    {
        // Removing the queued id cancels the download and deletes any partial file. After that,
        // the receiver registered in downFile is released.
        downloadManager.remove(lastDownloadId);
        context.getApplicationContext().unregisterReceiver(receiver);
    }

    /**
     * 下载完成  保存记录
     */
    private void overDowning(String id,String filename){
        DBBookEntity entity = new DBBookEntity();
        entity.setBookId(id);
        entity.setBookName(filename);
        BookOperator opt = new BookOperator();
        // An existing record with this id is updated instead of a duplicate being inserted. Only
        // the id and name are set on the entity.
        if(opt.queryById(id) == null){
            opt.addOneRecord(entity);
        }else {
            opt.update(entity);
        }
        ToastUtil.show(context, id + ":" + filename+"下载完成");
        context.getApplicationContext().unregisterReceiver(receiver);
    }

    public void downFile(String url, String saveId, String fileName)
    {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(url);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        String savePath = FileUtils.getAppDataPath();
        // The file is named from saveId, not fileName: saveId "workman" is saved as "workman.db"
        // in the app data folder.
        String saveName = saveId + ".db";
        Log.i(TAG, savePath);
        request.setDestinationUri(Uri.fromFile(new File(savePath + "/" + saveName)));
        // The title carries saveId and the description carries fileName. The status query reads
        // both back from the download's columns and hands them to overDowning.
        request.setTitle(saveId);
        request.setDescription(fileName);

        // 将下载请求加入下载队列
        lastDownloadId = downloadManager.enqueue(request);
        // 注册广播接收者，监听下载状态. It is registered on the application context, so it stays
        // with the download whatever context is passed later or closed.
        context.getApplicationContext().registerReceiver(receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


    }

    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context contxt, Intent intent)
        {
            // EXTRA_DOWNLOAD_ID is only logged; any completion broadcast leads to a status query
            // for lastDownloadId.
            Log.v(TAG, "" + intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
            queryDownloadStatus();
        }
    };


    private void queryDownloadStatus()
    {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lastDownloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor means the id is no longer known; the cursor is closed and nothing else
        // happens.
        if (c != null && c.moveToFirst())
        {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
            int titleColumn = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int fileSizeIdx = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesDLIdx = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int descriptionColumn = c.getColumnIndex(DownloadManager.COLUMN_DESCRIPTION);

            String id = c.getString(titleColumn);
            String fileName = c.getString(descriptionColumn);

            int fileSize = c.getInt(fileSizeIdx);
            int bytesDL = c.getInt(bytesDLIdx);
            // Every needed column value is read before closing, since the cursor is not touched
            // after this line.
            c.close();

            switch (status)
            {
                // Paused and pending fall through to running, also logging each later label, and
                // none of them acts. Only success and failure end the download.
                case DownloadManager.STATUS_PAUSED:
                    Log.i(TAG, "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.i(TAG, "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.i(TAG, "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.i(TAG, "STATUS_SUCCESS");
                    overDowning(id, fileName);
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.i(TAG, "STATUS_FAILED");
                    interruptDowning();
                    break;
            }
        }
        else if (c != null)
        {
            c.close();
        }
    }

    /**
     * On any change to the content it watches, runs the same status query as the receiver for
     * lastDownloadId.
     */
    class DownloadChangeObserver extends ContentObserver
    {
        public DownloadChangeObserver(Handler handler)
        {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange)
        {
            queryDownloadStatus();
        }

    }

}

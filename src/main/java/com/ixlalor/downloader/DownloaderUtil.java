/*
 * Downloads one file on a background thread while a modal progress dialog is showing, then renames
 * or deletes the result and reports back. The constructor builds and shows the dialog at once, so
 * a caller constructs the object, may call setListener, and then calls downloadFile. The runnable
 * is given mHandler, and messages posted there drive the dialog. A message with what 0 carries an
 * Integer progress, 1 finishes with success and 2 with failure. Data goes to a fixed temporary
 * name under savePath and is renamed to the per-file name only after success.
 */
package com.ixlalor.downloader;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.ixlalor.R;
import com.ixlalor.util.FileUtils;
import com.ixlalor.util.ToastUtil;

/**
 * 下载文件,显示进度对话框
 */
public class DownloaderUtil {
	/**
	 * Name of the temporary file that every download writes to before the rename in
	 * downloadOverFunc.
	 */
	private final String TMP_FILE_SAVE_NAME="tmp";
	private Context context;
	private DownloaderRunnable downApkRunnable;
	private ProgressBar progressbar;
	private Dialog dialog;
	/**
	 * 下载完成回调
	 */
	private IDownloadLIstener listener;
	
	private String saveName;
	private String savePath;
	private String fileName;
	
	private void setSaveName(String name){
		saveName = name;
	}
	
	public void setFileName(String name){
		fileName = name;
	}
	
	/**
	 * @param context
	 */
	public DownloaderUtil(Context context) {
		super();
		this.context = context;
		savePath = FileUtils.getAppDataPath();
		saveName = TMP_FILE_SAVE_NAME;
		initDialog();
	}

	private void initDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		View v = LayoutInflater.from(context).inflate(R.layout.view_update_progress,null);
		progressbar = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		// Cancelling closes the dialog and sets the runnable's intercept flag; downApkRunnable is
		// only assigned in downloadFile.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				//自定义主动停止线程方法
				downApkRunnable.setInterceptFlag(true);
			}
		});
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what){
			case 0:
				int progress = (Integer) msg.obj;
				updateProgressBar(progress);
				break;
			case 1:
				dialog.dismiss();
				downloadOverFunc(saveName,fileName,true);
				break;
			case 2:
				dialog.dismiss();
				downloadOverFunc(saveName,fileName,false);
				break;
			}
		};
	};
	/**
	 * 更新下载进度
	 * @param progress
	 */
	private void updateProgressBar(int progress){
		progressbar.setProgress(progress);
	} 
	
	/**
	 * Paths are joined by plain concatenation, so savePath must already end with a separator. For
	 * example, fileId "7" gives saveName "7.db" and the final path savePath + "7.db".
	 */
	private String getFileAbsolutePath(){
		return savePath + saveName;
	}
	
	/**
	 * 获取下载的临时文件的绝对路径
	 * 
	 * @return
	 */
	private String getTmpFileAbsolutePath() {
		return savePath + TMP_FILE_SAVE_NAME;
	}
	
	/**
	 * url：下载文件的网络路径
	 * fileId：数据文件的唯一标识
	 * fileName：下载文件名称
	 * @param url
	 */
	public void downloadFile(String url, String fileId, String fileName) {
		setSaveName(fileId+".db");
		setFileName(fileName);
		downApkRunnable= new DownloaderRunnable(mHandler, url, savePath, getTmpFileAbsolutePath());
		Thread downLoadThread = new Thread(downApkRunnable);
		downLoadThread.start();
	}
	
	public void setListener(IDownloadLIstener listener){
		this.listener = listener;
	}
	/**
	 * 下载完成回调,下载成功则重命名文件
	 */
	private void downloadOverFunc(String id, String filename, boolean isSuccess) {
		if (isSuccess) {
			FileUtils.renameFile(getTmpFileAbsolutePath(), getFileAbsolutePath());
			ToastUtil.show(context, filename + "\n下载完成");
		} else {
			ToastUtil.show(context, filename + "\n下载失败，请重新下载");
			boolean flag=FileUtils.deleteFile(getTmpFileAbsolutePath());
			if(!flag)
				ToastUtil.show(context,"删除异常！");
		}
		if (listener != null) {
			listener.downLoadOver(isSuccess);
		}
	}
}

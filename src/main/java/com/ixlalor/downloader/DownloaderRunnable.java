/*
 * Downloads on a worker thread into the temporary file, with 15-second connect and read timeouts,
 * and posts codes 0, 1 and 2 to the handler. The stop flag is checked before every read and again
 * after cleanup. So a stop from another thread ends the loop, and no final message is sent.
 */
package com.ixlalor.downloader;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在线程中把 url 下载到临时文件, 通过 handler 报告: what 0 进度(obj 为百分比 Integer),
 * 1 下载完成(由 DownloaderUtil 把临时文件改成正式文件名), 2 失败(临时文件已删).
 * setInterceptFlag(true) 后停止下载, 删掉临时文件, 不再发消息.
 */
public class DownloaderRunnable implements Runnable {
	private Handler handler;
	private String url;
	/** 临时文件所在目录 */
	private String savePath;
	private String tmpFilePath;
	/**
	 * Marked volatile so that a write made by setInterceptFlag on another thread is seen by the
	 * read loop.
	 */
	private volatile boolean interceptFlag = false;

	public DownloaderRunnable(Handler handler, String url, String savePath, String tmpFilePath) {
		this.handler = handler;
		this.url = url;
		this.savePath = savePath;
		this.tmpFilePath = tmpFilePath;
	}

	public void setInterceptFlag(boolean interceptFlag) {
		this.interceptFlag = interceptFlag;
	}

	@Override
	public void run() {
		File tmpFile = new File(tmpFilePath);
		HttpURLConnection conn = null;
		InputStream is = null;
		OutputStream os = null;
		boolean success = false;
		try {
			new File(savePath).mkdirs();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + conn.getResponseCode());
			}
			int length = conn.getContentLength();
			is = conn.getInputStream();
			os = new FileOutputStream(tmpFile);
			byte[] buf = new byte[4096];
			long count = 0;
			int lastProgress = -1;
			int len;
			while (!interceptFlag && (len = is.read(buf)) != -1) {
				os.write(buf, 0, len);
				count += len;
				if (length > 0) {
					// count is a long, so count * 100 cannot overflow; 2048 of 8192 bytes gives
					// 25. Only changed percentages are posted, and an unknown length (-1) posts
					// none.
					int progress = (int) (count * 100 / length);
					if (progress != lastProgress) {
						lastProgress = progress;
						handler.obtainMessage(0, Integer.valueOf(progress)).sendToTarget();
					}
				}
			}
			os.flush();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

		// A stop counts as failure even if the stream ended: the temp file is deleted and nothing
		// is sent.
		if (success && !interceptFlag) {
			handler.sendEmptyMessage(1);
		} else {
			tmpFile.delete();
			if (!interceptFlag) {
				handler.sendEmptyMessage(2);
			}
		}
	}
}

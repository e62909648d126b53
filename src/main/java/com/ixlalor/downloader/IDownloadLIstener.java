/*
 * Receives the end of a download: true on success, false otherwise.
 */
package com.ixlalor.downloader;

/**
 * @Description: 下载状态监听接口
 */
public interface IDownloadLIstener {
	void downLoadOver(boolean isSuccess);
}

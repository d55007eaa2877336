/*
 * Mutable holder for one download's sizes, progress, target file and status.
 * EmoiDownloader.getDownloaderData updates its status fields before returning it.
 */
package com.alipay.mobile.emotion.util;

public class DownloaderData {
	
	 /**
	  * -1 means the total size is not known yet.
	  */
	 public long totalLength   = -1;    

	 public long length  = 0;//一次下载的数据长度
	 
	 public int   progress = 0;
	 
	 public String fileDir;//下载文件的目录
	 
	 public String fileName;//下载文件的文件名
	 
	 /**
	  * Holds the status from the previous read, so a reader can compare it with status to see
	  * whether it changed.
	  */
	 public EmoiDownloader.DownloadStatus preStatus;
	 public EmoiDownloader.DownloadStatus status;

	@Override
	public String toString() {
		return "DownloaderData [totalLength=" + totalLength + ", length="
				+ length + ", progress=" + progress + ", fileDir=" + fileDir
				+ ", fileName=" + fileName + ", error="
				+ ", preStatus=" + preStatus + ", status=" + status
				+ "]";
	}
	 
	 
	
}

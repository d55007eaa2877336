/*
 * Holds a download's byte counts, progress, target file location and its current and previous
 * status as public fields for the view layer.
 */
package com.alipay.mobile.emotion.util;

/**
 * 下载状态的相关数据，供view层使用
 *
 */
public class EmoiDownloader$DownloaderData {

    public EmoiDownloader$DownloaderData() {
        // A totalLength of -1 marks the total size as not yet known.
        this.totalLength = -1;
        this.length = 0L;
        this.progress = 0;
    }

    public EmoiDownloader.DownloadStatus preStatus;
    public EmoiDownloader.DownloadStatus status;
    public long totalLength;
    public long length;

    public int progress;
    public String fileDir = null;
    public String fileName = null;


    /** {@inheritDoc} */
    @Override
    public String toString() {
        // The error entry is always printed empty.
        return "DownloaderData [totalLength=" + totalLength + ", length="
                + length + ", progress=" + progress + ", fileDir=" + fileDir
                + ", fileName=" + fileName + ", error=" + "" + ", preStatus="
                + preStatus + ", status=" + status + "]";
    }

}

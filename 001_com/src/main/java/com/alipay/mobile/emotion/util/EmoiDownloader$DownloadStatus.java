package com.alipay.mobile.emotion.util;

/**
 * <p>EmoiDownloader$DownloadStatus class.</p>
 *
 */
public enum EmoiDownloader$DownloadStatus{
    /**
     * This enum is separate from the int download states in EmotionConstants. No mapping between
     * them is defined here.
     */
    Init,Success,Error,Start,Cancel,Downloading,Saleout
};

package com.alipay.mobile.emotion.util;

/**
 * <p>EmoiDownloader$DownloadType class.</p>
 *
 */
public enum EmoiDownloader$DownloadType{sound, gif, b, s ,icon, zip};

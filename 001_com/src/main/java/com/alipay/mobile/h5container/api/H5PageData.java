package com.alipay.mobile.h5container.api;

import android.os.Bundle;

/**
 * What a page records about itself while it loads: its app, token, url, start time, error state
 * and timings, and its start extras.
 */
public class H5PageData {
    /** When the wallet's H5 service started, to time a page's first appearance from native. */
    public static long walletServiceStart;

    /** Whether downloads go through the second downloader. */
    public static boolean sUseV2Downloader;

    private String appId;
    private String pageToken;
    private String pageUrl;
    private String errorMsg;
    private long start;
    private boolean showErrorPage;
    private int reloadType;
    private int abTestUsedTime;
    private long appearFromNative;
    private Bundle extras = new Bundle();

    public String getAppId() {
        return appId;
    }

    public String getPageToken() {
        return pageToken;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public long getStart() {
        return start;
    }

    public boolean isShowErrorPage() {
        return showErrorPage;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setAbTestUsedTime(int abTestUsedTime) {
        this.abTestUsedTime = abTestUsedTime;
    }

    public void setAppearFromNative(long appearFromNative) {
        this.appearFromNative = appearFromNative;
    }

    /** The start extra under the key, or the fallback when there is none. */
    public String getStringExtra(String key, String defaultValue) {
        return extras.getString(key, defaultValue);
    }
}

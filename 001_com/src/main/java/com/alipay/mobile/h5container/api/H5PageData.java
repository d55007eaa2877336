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
    /** When the page (and so its data) was made. */
    private long start = System.currentTimeMillis();
    private boolean showErrorPage;
    private int reloadType;
    private int abTestUsedTime;
    private long appearFromNative;
    private long containerVisible;
    private long appear;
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

    public int getReloadType() {
        return reloadType;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    public void setAbTestUsedTime(int abTestUsedTime) {
        this.abTestUsedTime = abTestUsedTime;
    }

    public long getAppearFromNative() {
        return appearFromNative;
    }

    public void setAppearFromNative(long appearFromNative) {
        this.appearFromNative = appearFromNative;
    }

    /** When the page's web view first drew, 0 until then. */
    public long getContainerVisible() {
        return containerVisible;
    }

    public void setContainerVisible(long containerVisible) {
        this.containerVisible = containerVisible;
    }

    /** How long after its start the page first showed content, 0 until then. */
    public long getAppear() {
        return appear;
    }

    public void setAppear(long appear) {
        this.appear = appear;
    }

    /** The start extra under the key, or the fallback when there is none. */
    public String getStringExtra(String key, String defaultValue) {
        return extras.getString(key, defaultValue);
    }
}

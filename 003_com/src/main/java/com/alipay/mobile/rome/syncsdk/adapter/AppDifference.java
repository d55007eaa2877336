/*
 * Declares the per-app switches and identity strings that SyncMultiAppAdapter selects by package
 * name.
 */
package com.alipay.mobile.rome.syncsdk.adapter;

/**
 * 定义不同app差异处理行为
 * 
 */
public interface AppDifference {
    public boolean isTunnelSwitchSupported();

    public boolean isLongLinkSupported();

    public boolean isBackgroundLinkSupported();

    public String getPackageName();

    public String getAppName();
}

package com.alipay.android.app.sys;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;

/**
 * The cashier's global state: the running trade's number, the service process's CPU time at start,
 * the session id, whether a request runs and whether the network answered; its app settings and
 * the device id.
 */
public class GlobalContext {
    private static GlobalContext instance;

    private String tradeNo;
    private long cpuTime;
    private String sessionId;
    private boolean requesting;
    private boolean networkAvailable = true;
    private final AppConfig appConfig = new AppConfig();

    public static synchronized GlobalContext getInstance() {
        if (instance == null) {
            instance = new GlobalContext();
        }
        return instance;
    }

    public synchronized void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public synchronized void setCpuTime(long cpuTime) {
        this.cpuTime = cpuTime;
    }

    public static Context getContext() {
        return MspContextUtil.getContext();
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public AppConfig getConfig() {
        return appConfig;
    }

    /** A request starts: it runs, and the network counts as available until it fails. */
    public synchronized void init() {
        requesting = true;
        networkAvailable = true;
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public synchronized void setRequesting(boolean requesting) {
        this.requesting = requesting;
    }

    public synchronized void setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    /** No pa value is configured in this program: none. */
    public static String getPa() {
        return null;
    }

    /** The program's device id (com.alipay.mobile.common.info.DeviceInfo), null without a context. */
    public String getUtdid() {
        Context context = getContext();
        return context == null ? null : com.alipay.mobile.common.info.DeviceInfo.createInstance(context).getmDid();
    }
}

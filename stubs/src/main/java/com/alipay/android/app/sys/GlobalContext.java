/*
 * Stand-in for the pay engine's global context (the engine is not rebuilt): it only holds the
 * values the project's pay service hands it, the trade number of the running trade and the CPU
 * time of the service process at start, and what the engine's handlers set (session id, whether a
 * request runs, whether the network answered). Its context is the engine's (MspContextUtil), its
 * app settings (getAppConfig, getConfig) the AppConfig stand-in, and the device id the program's
 * own; init has nothing of the engine to set up.
 */
package com.alipay.android.app.sys;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;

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

    public void init() {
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

    /** The engine's pa value comes with its properties, which are not shipped: none. */
    public static String getPa() {
        return null;
    }

    /** The program's device id (com.alipay.mobile.common.info.DeviceInfo), null without a context. */
    public String getUtdid() {
        Context context = getContext();
        return context == null ? null : com.alipay.mobile.common.info.DeviceInfo.createInstance(context).getmDid();
    }
}

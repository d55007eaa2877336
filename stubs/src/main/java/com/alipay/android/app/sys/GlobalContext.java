/*
 * Stand-in for the pay engine's global context (the engine is not rebuilt): it only holds the
 * values the project's pay service hands it, the trade number of the running trade and the CPU
 * time of the service process at start.
 */
package com.alipay.android.app.sys;

public class GlobalContext {
    private static GlobalContext instance;

    private String tradeNo;
    private long cpuTime;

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
}

/*
 * Carries a single int finishType, passed to the callback made when the data engine finishes.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

/**
 * 引擎完成后回调
 *
 */
public class AlertDataEngineFinishInfo {
    public int finishType;

    public AlertDataEngineFinishInfo() {
    }

    public AlertDataEngineFinishInfo(int finishType) {
        this.finishType = finishType;
    }
}

package com.alipay.android.phone.scancode.export;

import android.content.Intent;

/**
 * 扫码结果的callback，通过扫码服务ScanService接口传递
 */
public interface ScanCallback {
    /**
     * 扫码结果回调
     *
     * @param callbackResult true为扫码成功，false为扫码失败取消扫码
     * @param data           扫码结果，包含解析出来的码值等
     */
    public void onScanResult(boolean callbackResult, Intent data);
}

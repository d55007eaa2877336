package com.alipay.android.phone.scancode.export.listener;

import com.alipay.android.phone.scancode.export.adapter.MPScanError;
import com.alipay.android.phone.scancode.export.adapter.MPScanResult;

import java.util.List;

/**
 * 扫码回调
 */
public interface MPScanListener {

    /**
     * 配置回调
     */
    void onConfiguration();

    /**
     * 扫码开始后回调此方法
     */
    void onStart();

    /**
     * 成功返回一个或多个扫码结果
     *
     * @param scanResults 扫码结果列表
     */
    void onSuccess(List<MPScanResult> scanResults);

    /**
     * 扫码失败时回调此方法
     *
     * @param error 错误
     */
    void onError(MPScanError error);
}

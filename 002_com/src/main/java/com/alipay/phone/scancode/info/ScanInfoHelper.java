package com.alipay.phone.scancode.info;

import android.content.Context;

import com.alipay.phone.scancode.executor.ExecutorHolder;

/**
 * 扫码页设备信息：页面销毁时在后台采集一次内存和CPU信息并上报（DeviceInfoTask）
 */
public final class ScanInfoHelper {

    /**
     * Runs when a scan page is destroyed, with that page as context; DeviceInfoTask ignores a
     * null context.
     */
    public static void clear(Context context) {
        ExecutorHolder.getExecutor().execute(new DeviceInfoTask(context));
    }
}

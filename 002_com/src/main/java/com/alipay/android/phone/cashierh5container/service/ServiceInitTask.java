/*
 * Background task that initializes the MspH5 engine with a log hook sending its logs to the trace
 * logger, then refreshes the debug flag.
 */
package com.alipay.android.phone.cashierh5container.service;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.phone.cashierh5container.msp.MspH5;

final class ServiceInitTask implements Runnable {

    final CashierH5ServiceImpl service;
    final Context context;
    final long startTime;

    ServiceInitTask(CashierH5ServiceImpl service, Context context, long startTime) {
        this.service = service;
        this.context = context;
        this.startTime = startTime;
    }

    /**
     * Runs on the H5ThreadManager thread started by init, so this setup can finish after init has
     * returned.
     */
    public void run() {
        // 设置H5LogHook，日志输出到TraceLogger
        MspH5.init(context, new LogHookAdapter(this));

        StringBuilder sb = new StringBuilder();
        sb.append("H5引擎初始化耗时=");
        sb.append((System.currentTimeMillis() - startTime));

        // 初始化
        H5Log.initDebugFlag();
    }

}

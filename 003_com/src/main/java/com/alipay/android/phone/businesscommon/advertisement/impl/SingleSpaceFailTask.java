/*
 * When run, calls the wrapped callback's onFail after logging. An exception from the callback is
 * caught and logged, so it does not leave run.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 单个查询的回调任务
 */
final class SingleSpaceFailTask implements Runnable {
    final SingleSpaceCallBackWrapper wrapper;

    SingleSpaceFailTask(SingleSpaceCallBackWrapper wrapper){
        this.wrapper = wrapper;
    }


    @Override
    public final void run() {
        try {
            AdLogger.info("single onFail callback");

            wrapper.callBack.onFail();

        } catch (Exception e) {
            AdLogger.error("single onFail error:", e);
        }
    }
}

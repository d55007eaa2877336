/*
 * Passes a batch request's failure and the given space infos to the request's callback, logging
 * them first. Any exception from the callback is caught and logged, so it never leaves run.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

import java.util.List;

/**
 * 批量获取失败回调任务
 */
final class BatchFailTask implements Runnable {
    final BatchRequest batch;
    final List      spaceInfos;

    BatchFailTask(BatchRequest batchRequest, List spaceInfos){
        this.batch = batchRequest;
        this.spaceInfos = spaceInfos;
    }

    @Override
    public final void run() {
        try {
            AdLogger.info("batch onFail callback:" + spaceInfos);
            batch.callback.onFail(spaceInfos);
        } catch (Exception e) {
            AdLogger.error("batch onFail callback error:", e);
        }
    }
}

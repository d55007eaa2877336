/*
 * Runnable that passes a caller-supplied context straight to processLocalData, without the
 * template, timing or operation type setup FetchDataTask adds.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

/**
 * 内部处理的任务类型
 * */
final class ProcessRequestTask implements Runnable {

    AlertDataEngineManager cacheManager;

    ProcessRequestTask(AlertDataEngineManager mtopRequestService, AlertRequestContext requestContext) {
        this.cacheManager = mtopRequestService;
        this.requestContext = requestContext;
    }

    AlertRequestContext requestContext;

    @Override
    public final void run() {
        cacheManager.processLocalData(requestContext);
    }

}

/*
 * Runnable that builds or reuses a request context and hands it to the manager's processLocalData.
 * When no context was given, it creates one from the manager's template name plus the scene,
 * refresh type and card ids captured at construction, and logs its start time. In both cases it
 * asks the RPC provider, if set, for the operation type before processing.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

import java.util.List;

/**
 * 内部处理的任务类型
 * */
final class FetchDataTask implements Runnable {

    AlertDataEngineManager cacheManager;

    FetchDataTask(AlertDataEngineManager mtopRequestService, AlertRequestContext requestContext, int refreshScene, String refreshType, List<String> originCardTypeIdList) {
        this.cacheManager = mtopRequestService;
        this.requestContext = requestContext;
        this.refreshScene = refreshScene;
        this.refreshType = refreshType;
        this.originCardTypeIdList = originCardTypeIdList;
    }

    AlertRequestContext requestContext;
    int refreshScene;
    String refreshType;
    List<String> originCardTypeIdList;
    @Override
    public final void run() {
        AlertRequestContext tmpRequestContext = requestContext;
        if (tmpRequestContext == null) {
            tmpRequestContext = new AlertRequestContext();
            tmpRequestContext.templateName = cacheManager.templateName;
            tmpRequestContext.refreshScene = refreshScene;
            tmpRequestContext.refreshType = refreshType;
            tmpRequestContext.originCardTypeIdList = originCardTypeIdList;
            tmpRequestContext.logTime("start");
        }
        // Without a provider, operationType is left as it was, which for a new context is its
        // default value.
        if (null != cacheManager.rpcProvider) {
            String operatonType = cacheManager.rpcProvider.getOperationType(tmpRequestContext);
            tmpRequestContext.operationType = operatonType;
        }

        cacheManager.processLocalData(tmpRequestContext);
    }

}

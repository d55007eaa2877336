/*
 * Turns data-engine callbacks into remote logging and into updates on the shared
 * FortuneDataProcessor. onEvent maps each known event type string to a FortuneLogRemote call.
 * onFail works out an overflow flag and an error title and hands them to the processor's listener.
 * onSuccess clears that error state, tells the listener about the new result, dispatches it and
 * keeps it in processor.cacheResult so the next finish-type-5 success can be compared against it.
 * onFinish reports the finish type and refresh scene to the listener.
 */
package com.alipay.android.widget.fh.service;

import android.text.TextUtils;

import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.android.widget.fh.utils.FortuneLogRemote;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertDataEngineSyncEventInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngineCallback;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;

/**
 * <p>FortuneEngine CallBack</p>
 *
 */
class FortuneEngineCallback implements AlertDataEngineCallback {

    /**
     * Associated data processing instances
     */
    final FortuneDataProcessor processor ;

    /**
     * The processor's overflow, title and cacheResult fields are read and written by several
     * callbacks, so they carry state from one request to the next.
     */
    FortuneEngineCallback(FortuneDataProcessor dataProcessor){
        this.processor = dataProcessor ;
    }

    @Override
    public void onEvent(AlertRequestContext alertRequestContext, AlertDataEngineEventInfo alertDataEngineEventInfo) {
        // A null event info becomes an empty type, which matches no branch, so nothing is logged.
        String eventType = alertDataEngineEventInfo != null ? alertDataEngineEventInfo.eventType : "";
        if ("EVENT_TYPE_IGNORE_COMPARE_REFRESH_INTERVAL".equals(eventType)) {
            FortuneLogRemote.logRpcResult("Ignored");
        } else if ("EVENT_TYPE_IGNORE_SUBSET_OF_PRE_MAIN_REQUEST".equals(eventType)) {
            FortuneLogRemote.logRpcResult("SubsetOfRequest");
        } else if ("EVENT_TYPE_TRIGGER_ASYNC".equals(eventType)) {
            FortuneLogRemote.logRpcResult("Async");
        } else if ("EVENT_DATA_CHANGE_TO_RULE".equals(eventType)) {
            // The scene is logged as the text "null" when there is no request context.
            FortuneLogRemote.logRpcResultScene("DataToRule", alertRequestContext == null ? "null": AlertUtils.getRefreshSceneString(alertRequestContext.refreshScene));
        } else if ("EVENT_TYPE_FETCH_DATA".equals(eventType)) {
            if(alertRequestContext == null){
                FortuneLogRemote.logRpcInvoke("null", "null");
            }else {
                FortuneLogRemote.logRpcInvoke(AlertUtils.getRefreshSceneString(alertRequestContext.refreshScene), alertRequestContext.refreshType);
            }
        } else if ("EVENT_TYPE_RECEIVE_SYNC".equals(eventType) && alertDataEngineEventInfo instanceof AlertDataEngineSyncEventInfo) {
            // The instanceof check in the condition guards this cast; a sync event whose info is
            // not an AlertDataEngineSyncEventInfo is dropped without logging.
            FortuneLogRemote.logEngineSync((AlertDataEngineSyncEventInfo)alertDataEngineEventInfo);

        }
    }

    @Override
    public void onFail(AlertRequestContext alertRequestContext, int i, AlertExceptionInfo alertExceptionInfo) {

        processor.logRequestContext(alertRequestContext);
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "AlertDataEngineCallback onFail , e " + alertExceptionInfo);

        // alertExceptionInfo must be non-null here, because its fields are read with no check.
        Exception exception = alertExceptionInfo.exception;
        String resultView = alertExceptionInfo.resultView;
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "exception :" + exception + "resultView: " + resultView);
        // Only an RpcException recomputes overflow. Otherwise only the title can change, and
        // overflow keeps its last value. For example, an overflow RPC failure followed by a
        // non-RPC failure with resultView "x" reports overflow true with title "x", because only
        // onSuccess resets overflow.
        if (exception instanceof RpcException) {
            processor.overflow = RpcUtil.isOverflowException(exception);
            processor.title = processor.getErrorDesc(processor.overflow, (RpcException) exception);
        } else if (!TextUtils.isEmpty(resultView)) {
            processor.title = resultView;
        }

        // The listener is optional; without it the error state is still stored on the processor.
        if (processor.listener != null) {
            processor.listener.onFortuneRpcFail(alertExceptionInfo, processor.overflow, processor.title);
        }

    }

    @Override
    public void onFinish(AlertRequestContext alertRequestContext, int finishType) {
        processor.logRequestContext(alertRequestContext);
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "AlertDataEngineCallback onFinish ,finishType = " + AlertUtils.getFinishTypeString(finishType));


        if (processor.listener != null) {
            // Scene 0 is passed when the request context is missing.
            processor.listener.onFortuneRpcFinish(finishType, alertRequestContext != null ? alertRequestContext.refreshScene : 0);
        }

        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "---------- END fetchData --------- ");
    }

    @Override
    public void onSuccess(AlertRequestContext alertRequestContext, int finishType, AlertCardListResult alertCardListResult) {
        processor.logRequestContext(alertRequestContext);
        FortuneDebugLogger.debug(FortuneDataProcessor.TAG, "AlertDataEngineCallback onSuccess");

        // Clear the current error state
        processor.overflow = false;
        // After this reset, a later non-RPC failure with an empty resultView reports overflow
        // false and an empty title rather than the older error.
        processor.title = "";

        if (processor.listener != null) {
            // An empty operation type is passed when the context is null.
            String opType = alertRequestContext != null ? alertRequestContext.operationType : "";
            processor.listener.onFortuneCacheUpdate(opType, alertCardListResult);
        }

        processor.dispatchFortuneInfo(alertCardListResult, alertRequestContext != null ? alertRequestContext.refreshScene : 0);
        // The comparison must run before cacheResult is overwritten below; otherwise the new
        // result would be compared with itself.
        if (finishType == 5) {
            // Log the update against the previously kept result
            FortuneLogRemote.logCardUpdate(alertCardListResult, processor.cacheResult);
        }

        // Keep the result for the next comparison
        processor.cacheResult = alertCardListResult;
    }
}

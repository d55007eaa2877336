/*
 * RPC result callback bound to one manager and one request context. A response logs the rpc_e time
 * and goes to processRemoteData. An exception is logged and, if a callback is set, reported as
 * onFail followed by onFinish, both with the main RPC finish code.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.engine;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertResponse;
import com.alipay.mobile.fortunealertsdk.dmanager.constants.AlertConstants;
import com.alipay.mobile.fortunealertsdk.dmanager.rpc.AlertResultCallback;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertLog;

final class RpcResponseListener implements AlertResultCallback {

    final AlertDataEngineManager cacheManager;

    final AlertRequestContext requestContext;

    RpcResponseListener(AlertDataEngineManager cacheManager, AlertRequestContext requestContext) {
        this.cacheManager = cacheManager;
        this.requestContext = requestContext;
    }

    @Override
    public final void onException(AlertExceptionInfo exceptionInfo) {
        // FINISH_TYPE_MAIN_RPC, value 5, is reported for every failure here, whatever kind of RPC
        // the context was for.
        int code = AlertConstants.FINISH_TYPE_MAIN_RPC;
        AlertLog.logWarn("AlertDataEngineManager", requestContext,
                "response onFail,alertExceptionInfo=" + exceptionInfo, exceptionInfo.exception);
        if (cacheManager.getCallback() != null) {

            // onFail always comes before onFinish, so listeners see the error before the end
            // signal.
            cacheManager.callback.onFail(requestContext, code, exceptionInfo);

            cacheManager.callback.onFinish(requestContext, code);

        } else {
            AlertLog.logInfo("AlertDataEngineManager", requestContext,
                    "processException,but mAlertDataEngineCallback is null,isAlive=" + cacheManager.isAlive);
        }
    }

    @Override
    public final void onResponse(AlertResponse alertResponse) {
        requestContext.logTime("rpc_e");
        cacheManager.processRemoteData(requestContext, alertResponse);
    }

}

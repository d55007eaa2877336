/*
 * Turns an RPC response into an exception info for its task, unless the task was cancelled, in
 * which case only onCancel runs. After onResult, notifyFinished is called with false.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;

/**
 * the runnable to process the rpc response
 */
final class ResponseRunnable implements Runnable {
    final ResponsePB response;
    final AlertRequestTask requestTask;

    ResponseRunnable(AlertRequestTask requestTask, ResponsePB response) {
        this.requestTask = requestTask;
        this.response = response;
    }

    @Override
    public final void run() {
        if (requestTask.cancelled.get()) {
            requestTask.onCancel();
        } else {
            AlertExceptionInfo info;
            if (response == null) {
                info = new AlertExceptionInfo("responsePB is null");
            } else if (response.success != null && response.success && response.result == null) {
                info = new AlertExceptionInfo("result in response is null");
            } else {
                info = new AlertExceptionInfo();
                info.resultCode = response.resultCode;
                info.resultDesc = response.resultDesc;
                info.resultView = response.resultView;
                info.showType = response.showType;
                info.followAction = response.followAction;
            }
            requestTask.onResult(info);
            requestTask.notifyFinished(false);
        }
    }

}

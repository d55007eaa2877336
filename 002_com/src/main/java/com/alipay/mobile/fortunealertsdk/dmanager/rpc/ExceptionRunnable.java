/*
 * Delivers a failed RPC back to its task. A task cancelled in the meantime only gets onCancel.
 * Otherwise the exception is wrapped in an exception info and passed to onResult, and then
 * notifyFinished is called with false.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertExceptionInfo;

/**
 * the runnable to process the rpc exception
 */
final class ExceptionRunnable implements Runnable {
    final Exception exception;
    final AlertRequestTask requestTask;

    ExceptionRunnable(AlertRequestTask requestTask, Exception exception) {
        this.requestTask = requestTask;
        this.exception = exception;
    }

    @Override
    public final void run() {
        if (requestTask.cancelled.get()) {
            requestTask.onCancel();
        } else {
            AlertExceptionInfo info = new AlertExceptionInfo();
            info.exception = exception;
            requestTask.onResult(info);
            requestTask.notifyFinished(false);
        }

    }

}

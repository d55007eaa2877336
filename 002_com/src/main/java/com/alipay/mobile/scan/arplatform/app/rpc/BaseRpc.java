/*
 * Base for request objects that are filled by composeRequest and then sent by runRequest. Results
 * are reported through an OnRpcCallback. The task stamp is only stored here, for callers to tag
 * and later identify a request.
 */
package com.alipay.mobile.scan.arplatform.app.rpc;

import com.alipay.mobile.common.rpc.RpcException;

public abstract class BaseRpc {
    /**
     * May be null at any time, after removeOnRpcCallback or before a callback is set. Each task
     * checks it before every call.
     */
    protected OnRpcCallback onRpcCallback;

    protected String taskStamp;

    public abstract void composeRequest(Object... params);

    public abstract void runRequest(long delay);

    public String getTaskStamp() {
        return taskStamp;
    }

    public void removeOnRpcCallback() {
        onRpcCallback = null;
    }

    public void setOnRpcCallback(OnRpcCallback onRpcCallback) {
        this.onRpcCallback = onRpcCallback;
    }

    public void setTaskStamp(String taskStamp) {
        this.taskStamp = taskStamp;
    }

    /**
     * Each task calls at most one of success, error or exception per run. Only the consult task
     * also calls onPreExecute first.
     */
    public interface OnRpcCallback {

        public void onRpcSuccess(Object data);

        public void onRpcTimeout();

        public void onRpcError(Object data);

        public void onRpcException(RpcException e);

        public void onPreExecute();

    }

}

/*
 * Connects a beehive RPC subscriber to an RpcCallback. After the base class has handled a success
 * or failure result, the result is handed to the callback's deliverResult together with the stored
 * MicroApplication. Exceptions and the finish event only write a trace log line, and only when a
 * callback is set.
 */
package com.alipay.mobile.fund.manager.rpc;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public class CommonRpcSubscriber extends RpcSubscriber {

    /**
     * Only the activity goes to the base subscriber. The application and callback are kept in
     * fields so the result handlers can pass them on.
     */
    public CommonRpcSubscriber(MicroApplication application, ActivityResponsable requestActivity, RpcCallback callback) {
        super(requestActivity);
        this.application = application;
        this.callback = callback;
    }


    @Override
    protected void onFail(Object result) {
        super.onFail(result);
        callback.deliverResult(application, result);
    }

    @Override
    protected void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (callback != null) {
            RpcCallback.logException();
        }
    }

    @Override
    protected void onSuccess(Object result) {
        super.onSuccess(result);
        callback.deliverResult(application, result);
    }


    /**
     * This override does not call the base class. It only logs, and only when a callback is
     * present.
     */
    @Override
    public void onFinishEnd() {
        if (callback != null) {
            RpcCallback.logFinish();
        }
    }

    protected RpcCallback callback = null;
    public MicroApplication application = null;

}

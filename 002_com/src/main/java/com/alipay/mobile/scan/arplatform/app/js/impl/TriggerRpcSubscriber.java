/*
 * Turns the three outcomes of a campaign trigger RPC into a JavaScript callback reply: an
 * exception or a failure answers CANCEL, and success answers OK. Each handler first calls the
 * RpcSubscriber superclass method and logs before replying.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.promoprod.biz.campaign.rpc.response.CampTriggerRespPB;

final class TriggerRpcSubscriber extends RpcSubscriber {
    final JSBridgeSupportImpl bridge;

    final ICallBackToJS callback;

    final JsContext jsContext;

    TriggerRpcSubscriber(final JSBridgeSupportImpl bridge, final ICallBackToJS callback, final JsContext jsContext) {
        this.bridge = bridge;
        this.callback = callback;
        this.jsContext = jsContext;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        Logger.e("JSBridgeSupportImpl", "startTriggerRpc onException:" + exception);
        // The exception's toString text is sent as the result data.
        this.callback.onResult("CANCEL", exception.toString(), this.jsContext);
    }

    @Override
    protected final void onFail(Object response) {
        // The response is cast to CampTriggerRespPB. A null response sends null data with CANCEL;
        // otherwise the response is sent converted to JSON text.
        CampTriggerRespPB triggerResponse = (CampTriggerRespPB) response;
        super.onFail(triggerResponse);
        Logger.e("JSBridgeSupportImpl", "startTriggerRpc onFail");
        String responseJson = null;
        if (triggerResponse != null) {
            responseJson = JSON.toJSON(triggerResponse).toString();
            Logger.e("JSBridgeSupportImpl", "startTriggerRpc onFail " + responseJson);
        }
        this.callback.onResult("CANCEL", responseJson, this.jsContext);
    }

    @Override
    protected final void onSuccess(Object response) {
        CampTriggerRespPB triggerResponse = (CampTriggerRespPB) response;
        super.onSuccess(triggerResponse);
        Logger.d("JSBridgeSupportImpl", "startTriggerRpc onSuccess");
        // On success only the response's errorCode is passed back, not the whole response.
        this.callback.onResult("OK", triggerResponse.errorCode, this.jsContext);
    }
}

/*
 * Sends one feedback request by RPC on the thread that calls run and logs whether it succeeded. It
 * then passes the result to the callback through the executor's callback queue.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.api.RpcApi;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceRpcImpl;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;

final class FeedbackTask implements Runnable {
    final IAdFeedbackCallBack callback;
    final AdExecutor outer;
    private final SpaceFeedbackReq request;

    public FeedbackTask(AdExecutor executor, SpaceFeedbackReq feedbackReq, IAdFeedbackCallBack feedbackCallBack) {
        this.outer = executor;
        this.request = feedbackReq;
        this.callback = feedbackCallBack;
    }

    @Override
    public final void run() {
        // The same summary string is reused in every log line for this request.
        String str = this.request.behavior + " objectId:" + this.request.spaceObjectId + " spaceCode:" + this.request.spaceCode;
        AdLogger.info("feedbackRPC:" + str);
        // A new RPC client is created per call, so feedback requests share no client state.
        RpcApi rpcApi = new SpaceRpcImpl();
        try {
            SpaceFeedbackResult result = rpcApi.feedback(this.request);
            if ((result != null) && (result.success)) {
                AdLogger.info("feedbackRPC success " + str);
            } else {
                AdLogger.info("feedbackRPC failed " + str);
            }
            // The callback is skipped when the RPC returns null, but a result with success false
            // is still delivered. Delivery runs later via submitCallback, not on this thread.
            if ((result != null) && (callback != null)) {
                AdLogger.info("feedbackRPC callback " + result.success + " " + str);
                this.outer.submitCallback(new FeedbackCallbackTask(this, result));
            }
        } catch (Exception e) {
            AdLogger.error("feedbackRPC", e);
        }
    }
}

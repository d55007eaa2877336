/*
 * Sends one space feedback request over RPC on the caller's thread and logs the outcome. When a
 * result comes back and a callback was given, it hands the result to FeedbackCallbackTask on the
 * executor's callback queue. Errors are only logged: the callback is not called when the RPC
 * returns null or throws.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.rpc.SpaceFacadeImpl;
import com.alipay.android.phone.businesscommon.advertisement.rpcapi.SpaceFacade;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;

final class FeedbackTask implements Runnable {
    final AdvertisementService.IAdFeedbackCallBack callback;
    final AdExecutorService owner;
    private final SpaceFeedbackReq request;

    public FeedbackTask(AdExecutorService adExecutorService, SpaceFeedbackReq spaceFeedbackReq,
            AdvertisementService.IAdFeedbackCallBack callBack) {
        this.owner = adExecutorService;
        this.request = spaceFeedbackReq;
        this.callback = callBack;
    }

    public final void run() {
        // Builds a log suffix from behavior, spaceObjectId and spaceCode, shared by every log line
        // below.
        String temp = new StringBuilder().append(this.request.behavior).append(" objectId:")
                .append(this.request.spaceObjectId).append(" spaceCode:").append(this.request.spaceCode)
                .toString();
        AdLog.logDebug(new StringBuilder("feedbackRPC:").append(temp).toString());
        // A new facade is built for each request; nothing is kept between calls.
        SpaceFacade spaceFacade = new SpaceFacadeImpl();
        try {
            SpaceFeedbackResult feedback = spaceFacade.feedback(this.request);
            if (feedback != null && feedback.success) {
                AdLog.logDebug(new StringBuilder("feedbackRPC success ").append(temp).toString());
            } else {
                AdLog.logDebug(new StringBuilder("feedbackRPC failed ").append(temp).toString());
            }
            // A result with success false still reaches the callback, which then gets false; a
            // null result sends nothing.
            if (feedback != null && this.callback != null) {
                AdLog.logDebug(
                        new StringBuilder("feedbackRPC callback ").append(feedback.success).append(" ")
                                .append(temp).toString());
                // The callback runs later on the ordered callback queue, not on this thread.
                this.owner.submitCallback(new FeedbackCallbackTask(this, feedback));
            }
        } catch (Exception e) {
            AdLog.logError("feedbackRPC", e);
        }
    }
}

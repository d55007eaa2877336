/*
 * Delivers a feedback RPC result to the caller's callback from the callback queue, passing only
 * the success flag; an exception thrown by the callback is logged and swallowed.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;

final class FeedbackCallbackTask implements Runnable {
    final SpaceFeedbackResult result;
    final FeedbackTask owner;

    FeedbackCallbackTask(FeedbackTask feedbackTask, SpaceFeedbackResult spaceFeedbackResult) {
        this.owner = feedbackTask;
        this.result = spaceFeedbackResult;
    }

    public final void run() {
        try {
            this.owner.callback.onFinished(this.result.success);
        } catch (Exception e) {
            AdLog.logError("callback error:", e);
        }
    }
}

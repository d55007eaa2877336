/*
 * Delivers a feedback RPC result to the caller's callback. FeedbackTask queues it through
 * submitCallback only after checking that the result and the callback are non-null.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackResult;

final class FeedbackCallbackTask implements Runnable {
    final SpaceFeedbackResult result;
    final FeedbackTask task;

    FeedbackCallbackTask(FeedbackTask feedbackTask, SpaceFeedbackResult feedbackResult) {
        this.task = feedbackTask;
        this.result = feedbackResult;
    }

    @Override
    public final void run() {
        // Exceptions thrown by the caller's callback are logged here so they do not escape into
        // the executor.
        try {
            this.task.callback.onFinished(this.result.success);
        } catch (Exception e) {
            AdLogger.error("callback error:", e);
        }
    }
}

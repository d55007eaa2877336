/*
 * Applies a HomeSdkCallback state action, 1 to reset or 2 to reload, when the handler runs it.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class SdkStateTask implements Runnable {
    final HomeSdkCallback callback;
    final int actionType;

    SdkStateTask(HomeSdkCallback _this, int action) {
        callback = _this;
        actionType = action;
    }

    @Override
    public final void run() {
        // Checked again at run time, since running may turn false after the post.
        if (!callback.running) {
            SocialLogger.info("hf", "首页 sdk mIsRunning false");
            return;
        }
        callback.dispatchSdkState(actionType);
    }
}

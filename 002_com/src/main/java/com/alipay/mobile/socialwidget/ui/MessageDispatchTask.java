package com.alipay.mobile.socialwidget.ui;

import android.os.Message;

final class MessageDispatchTask implements Runnable {
    final SocialHomePage.SdkLoadCallback callback;
    final Message message;

    MessageDispatchTask(SocialHomePage.SdkLoadCallback sdkLoadCallback, Message message) {
        this.callback = sdkLoadCallback;
        this.message = message;
    }

    /**
     * Hands the captured message, unchanged, back to the callback's handleMessage, now on the main
     * looper.
     */
    public final void run() {
        this.callback.handleMessage(this.message);
    }
}

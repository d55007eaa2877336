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
     * Hands the captured message, unchanged, to the callback's owner page through access$8900.
     */
    public final void run() {
        SocialHomePage.access$8900(this.callback.owner, this.message);
    }
}

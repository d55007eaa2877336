/*
 * Runnable that reports the GO_BACK user operation to the NextOpWithActionCallback it was built
 * with, and passes null for both other arguments.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;

final class MultiSelectBackRunnable
implements Runnable {
    final NextOpWithActionCallback callback;
    final MultiCombinedSelectActivity activity;

    MultiSelectBackRunnable(MultiCombinedSelectActivity activity, NextOpWithActionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.callback.handleNextOperation(NextOpWithActionCallback.UserOperation.GO_BACK, null, null);
    }

}

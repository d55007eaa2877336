/*
 * Posted when the short-link RPC returns null or a status other than 100. It reports false, a null
 * short URL and the original inputUrl, the same values as ShortLinkExceptionNotifier, and is
 * skipped when there is no listener.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShortLinkFailureNotifier implements java.lang.Runnable {
    final com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task;

    ShortLinkFailureNotifier(com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task) {
        super();
        this.task = task;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.task.listener != null) {
            this.task.listener.onGetResult(false, null, this.task.inputUrl);
        }
    }
}

/*
 * Posted by ShortLinkCreateTask when the RPC call throws. It reports false, a null short URL and
 * the original inputUrl to the listener, and does nothing when the listener is null.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;

final class ShortLinkExceptionNotifier implements java.lang.Runnable {
    final com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task;

    ShortLinkExceptionNotifier(com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task) {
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

/*
 * Posted only after the short-link RPC returns a non-null response with status 100. It hands true,
 * the response's shortUrl and the original inputUrl to the listener, and skips the call when no
 * listener was given.
 */
package com.alipay.android.phone.arenvelope.widget;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobileapp.biz.rpc.shortlink.CreateShortLinkRes;

final class ShortLinkSuccessNotifier implements java.lang.Runnable {
    final CreateShortLinkRes result;
    final com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task;

    ShortLinkSuccessNotifier(com.alipay.android.phone.arenvelope.widget.ShortLinkCreateTask task, CreateShortLinkRes createshortlinkres) {
        super();
        this.task = task;
        this.result = createshortlinkres;
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.task.listener != null) {
            // result cannot be null here, since the task creates this notifier only for a non-null
            // response.
            this.task.listener.onGetResult(true, this.result.shortUrl, this.task.inputUrl);
        }
    }
}

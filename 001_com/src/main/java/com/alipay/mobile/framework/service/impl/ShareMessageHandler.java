/*
 * Delivers share results to the service's listener on the looper passed in, so the callbacks run
 * on that looper's thread. Message code 2 becomes onComplete with arg1. Code 3 becomes onException
 * with arg1 and a ShareException built from arg2. Other codes are dropped.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.share.ShareException;

final class ShareMessageHandler extends Handler {
    final ShareServiceImpl service;

    public ShareMessageHandler(ShareServiceImpl service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        // If no listener is set on the service when a message arrives, the result is discarded
        // rather than kept for later.
        switch (msg.what) {
            case 2:
                if (this.service.shareActionListener != null) {
                    this.service.shareActionListener.onComplete(msg.arg1);
                    return;
                }
                return;
            case 3:
                if (this.service.shareActionListener != null) {
                    this.service.shareActionListener.onException(msg.arg1, new ShareException(msg.arg2));
                    return;
                }
                return;
            default:
                return;
        }
    }
}

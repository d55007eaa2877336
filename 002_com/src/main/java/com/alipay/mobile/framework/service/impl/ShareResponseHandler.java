/*
 * Turns IPC replies back into calls on the service's ShareActionListener, on the handler thread's
 * looper. arg1 is the channel and arg2 is the exception status code. Messages with any other what
 * code are ignored, and a reply that arrives while no listener is set is dropped.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareException;

/**
 * @ingroup Share
 * @brief 分享action完成或异常时的回调
 *
 */
final class ShareResponseHandler extends Handler {
    /**
     * These values must match what ShareActionReplier writes; 0x01 is already taken by
     * SilentShareRequestHandler.WHAT_DOSHARE.
     */
    final static int WHAT_ONCOMPLETE    = 0x02;
    final static int WHAT_ONEXCEPTION   = 0x03;

    final ShareServiceImpl         shareService;

    public ShareResponseHandler(ShareServiceImpl shareService, Looper looper) {
        super(looper);
        this.shareService = shareService;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case WHAT_ONCOMPLETE: {
                LoggerFactory.getTraceLogger().info("share", "RspHandler WHAT_ONCOMPLETE");
                // The listener is read when the reply is delivered, so whichever listener is set
                // at that moment gets the callback.
                if (shareService.shareActionListener != null) {
                    shareService.shareActionListener.onComplete(message.arg1);
                }
                break;
            }
            case WHAT_ONEXCEPTION: {
                LoggerFactory.getTraceLogger().info("share", "RspHandler WHAT_ONEXCEPTION");
                if (shareService.shareActionListener != null) {
                    shareService.shareActionListener.onException(message.arg1, new ShareException(message.arg2));
                }
                break;
            }
        }
    }
}

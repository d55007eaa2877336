/*
 * Sends the result of a share action back to the process that asked for it. Each callback packs
 * the channel into a Message, tags it with a ShareResponseHandler code, and passes it to
 * LiteUtil.replyViaIpc with the requesting Messenger. On failure the Message also carries the
 * exception's status code.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService.ShareActionListener;

/**
 * @ingroup Share
 * @brief ShareActionListener
 *
 */
final class ShareActionReplier implements ShareActionListener {

    final SilentShareRequestHandler requestHandler;
    /**
     * Taken from the incoming request's replyTo, so every reply goes to the sender of the request
     * that created this replier.
     */
    final Messenger                 replyTo;

    ShareActionReplier(SilentShareRequestHandler requestHandler, Messenger replyTo) {
        this.requestHandler = requestHandler;
        this.replyTo = replyTo;
    }

    @Override
    public void onComplete(int channel) {
        LoggerFactory.getTraceLogger().info("share", "ReqHandler WHAT_ONCOMPLETE");

        Message message = Message.obtain();
        message.what = ShareResponseHandler.WHAT_ONCOMPLETE;
        message.arg1 = channel;
        LiteUtil.replyViaIpc(replyTo, requestHandler.shareService.bizName, message);
    }

    @Override
    public void onException(int channel, ShareException shareException) {
        LoggerFactory.getTraceLogger().info("share", "ReqHandler WHAT_ONEXCEPTION");

        Message message = Message.obtain();
        message.what = ShareResponseHandler.WHAT_ONEXCEPTION;
        message.arg1 = channel;
        // Only the status code crosses processes in arg2; ShareResponseHandler builds a new
        // ShareException from it, so the message text and cause are lost.
        message.arg2 = shareException.getStatusCode();
        LiteUtil.replyViaIpc(replyTo, requestHandler.shareService.bizName, message);
    }

}

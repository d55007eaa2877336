/*
 * Answers a share request across processes by keeping a copy of the incoming request Message. When
 * the share finishes, it rewrites that copy with code 2 for completion, or code 3 with the
 * exception's status code in arg2. It then sends the copy to the requester's Messenger through
 * LiteUtil under the service's bizName. These are the same codes and argument slots that
 * ShareMessageHandler reads.
 */
package com.alipay.mobile.framework.service.impl;

import android.os.Message;
import android.os.Messenger;

import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.service.ShareService;

final class ShareReplyListener implements ShareService.ShareActionListener {
    final Message request;
    final Messenger replyTo;
    final IpcRequestHandler requestHandler;

    ShareReplyListener(IpcRequestHandler requestHandler, Message request, Messenger replyTo) {
        this.requestHandler = requestHandler;
        // Message.obtain(request) gives a separate instance that can be changed and sent later
        // without touching the caller's message.
        this.request = Message.obtain(request);
        this.replyTo = replyTo;
    }

    @Override
    public final void onComplete(int param) {
        this.request.what = 2;
        this.request.arg1 = param;
        LiteUtil.replyViaIpc(this.replyTo, this.requestHandler.service.bizName, this.request);
    }

    @Override
    public final void onException(int param, ShareException e) {
        this.request.what = 3;
        this.request.arg1 = param;
        this.request.arg2 = e.getStatusCode();
        LiteUtil.replyViaIpc(this.replyTo, this.requestHandler.service.bizName, this.request);
    }
}

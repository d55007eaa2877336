/*
 * Main-thread handler for the sender's retry tick, message code 1. Under the retry set's lock it
 * empties the set. It finishes each cancelled request and passes every other one back to
 * ChatMsgSender.add, which registers it as active again and queues it by its direct-send flag. The
 * tick is not rescheduled here while the set ends empty; the next call to retry schedules it.
 */
package com.alipay.mobile.socialcommonsdk.api.sender;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.sender.request.IRequest;

import java.util.Iterator;

final class ChatMsgSenderHandler extends Handler {
    final ChatMsgSender sender;

    ChatMsgSenderHandler(ChatMsgSender chatMsgSender, Looper looper) {
        super(looper);
        this.sender = chatMsgSender;
    }

    @Override
    public final void handleMessage(Message message) {
        // Message 1: re-queue the requests waiting for a retry
        if (message.what == 1) {
            synchronized (this.sender.retryRequests) {
                SocialLogger.info("cm", "ChatMsgSender handleRetryRequest");
                if (!this.sender.retryRequests.isEmpty()) {
                    SocialLogger.info("cm", "ChatMsgSender handleRetryRequest 有数据，开始处理");
                    Iterator it = this.sender.retryRequests.iterator();
                    while (it.hasNext()) {
                        IRequest iRequest = (IRequest) it.next();
                        // Cancelled requests are removed and finished here instead of being
                        // re-queued, so onFinish runs once for them at this point.
                        if (iRequest.isCanceled()) {
                            it.remove();
                            iRequest.onFinish();
                        } else {
                            // add takes the activeRequests lock while the retry lock is held.
                            // retry takes only the retry lock, so the two lock orders never cross.
                            this.sender.add(iRequest);
                            it.remove();
                        }
                    }
                    if (!this.sender.retryRequests.isEmpty()) {
                        this.sender.handler.removeMessages(1);
                        this.sender.handler.sendEmptyMessageDelayed(1, 5000L);
                    }
                }
            }
        }
    }
}

/*
 * Files a complaint against the reply held by a reply menu listener's cache entry, and logs any
 * failure instead of letting it escape run.
 */
package com.alipay.mobile.group.view.activity;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

final class ComplainReplyRunnable implements Runnable {
    final ReplyMenuListener menuListener;

    ComplainReplyRunnable(ReplyMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public final void run() {
        try {
            // The entry's payload must be a Reply; a ClassCastException here is caught and logged
            // like any other error.
            GroupFeedDetailActivity.complainReply(this.menuListener.activity,
                    ((Reply) this.menuListener.item.payload).replyId, ((Reply) this.menuListener.item.payload).userId);
        } catch (Throwable t) {
            LogCatLog.e("GroupFeedDetailActivity", t);
        }
    }
}

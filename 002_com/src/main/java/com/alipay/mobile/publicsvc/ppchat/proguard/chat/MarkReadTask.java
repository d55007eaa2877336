/*
 * Background task that marks every message of the current public account read through the
 * adapter's chat API; it is skipped when the adapter or the API is absent.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chat;

final class MarkReadTask implements Runnable {
    final SinaFragment owner;
    MarkReadTask(final SinaFragment _this) {
        owner = _this;
    }
    
    public final void run() {
        if (owner.adapter != null && owner.adapter.getChatApi() != null) {
            owner.adapter.getChatApi().markMsgReadedByTargetId(owner.publicInfo.publicId);
        }
    }
}

/*
 * Hands a loaded list of messages to the activity through callSuperOnMessagesLoaded. If the
 * activity is already finishing, the list is dropped.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import java.util.List;

final class CcMsgListUpdateRunnable implements Runnable {
    final CcMsgListActivity_ activity;
    final List messages;

    CcMsgListUpdateRunnable(CcMsgListActivity_ ccMsgListActivity_, List list) {
        this.activity = ccMsgListActivity_;
        this.messages = list;
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            CcMsgListActivity_.callSuperOnMessagesLoaded(this.activity, this.messages);
        }
    }
}

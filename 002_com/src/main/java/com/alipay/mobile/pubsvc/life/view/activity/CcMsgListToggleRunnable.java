/*
 * Delivers the result of clearing messages to the activity. run forwards the stored flag to
 * callSuperOnClearResult and skips it once the activity is finishing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class CcMsgListToggleRunnable implements Runnable {
    final CcMsgListActivity_ activity;
    final boolean flag;

    CcMsgListToggleRunnable(CcMsgListActivity_ ccMsgListActivity_, boolean flag) {
        this.activity = ccMsgListActivity_;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.activity.isFinishing()) {
            CcMsgListActivity_.callSuperOnClearResult(this.activity, this.flag);
        }
    }
}

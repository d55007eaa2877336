/*
 * Passes a loading flag to the message list activity's onLoadingChanged when run, and skips the
 * call once the activity is finishing, so a late state change cannot reach a closing page.
 */
package com.alipay.mobile.pubsvc.tmlife.view.activity;

/**
 *@ClassName:    MsgListFlagRunnable
 *@Description:  异步加载状态改变
 */

final class MsgListFlagRunnable implements Runnable {
    final TMLifeSysMsgListActivity_ activity;

    final boolean flag;

    MsgListFlagRunnable(TMLifeSysMsgListActivity_ TMLifeSysMsgListActivity_,
                       boolean bool) {
        this.activity = TMLifeSysMsgListActivity_;
        this.flag = bool;
    }

    @Override
    public void run() {
        if (!this.activity.isFinishing() ) {
            this.activity.onLoadingChanged(this.flag);
        }
    }

}

/*
 * Background task that clears the message list by calling callSuperClearMessages on the activity.
 * Any Throwable goes to the default uncaught-exception handler of the current thread instead of
 * escaping execute.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class CcMsgListBackgroundTask extends BackgroundExecutor.Task {
    final CcMsgListActivity_ activity;

    CcMsgListBackgroundTask(CcMsgListActivity_ ccMsgListActivity_, String id, String serial) {
        super(id, 0, serial);
        this.activity = ccMsgListActivity_;
    }

    @Override
    public final void execute() {
        try {
            CcMsgListActivity_.callSuperClearMessages(this.activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}

/*
 * Holds the switch value from before and after a tap. When run, it hands a change to a background
 * thread, which calls the subclass's applyAcceptMsg with checkedNew.
 */
package com.alipay.mobile.pubsvc.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

abstract class AcceptMsgTask implements Runnable {

    boolean checked;
    boolean checkedNew;
    final FunctionSettingActivity activity;

    private AcceptMsgTask(FunctionSettingActivity a) {
        this.activity = a;
    }

    AcceptMsgTask(FunctionSettingActivity a, byte unused) {
        this(a);
    }

    public abstract void applyAcceptMsg(boolean acceptMsg);

    public void run() {
        // The background call starts only for a differing pair; equal values skip the request.
        if (checked != checkedNew) {
            BackgroundExecutor.execute(new AcceptMsgRunnable(this));
        }
    }
}

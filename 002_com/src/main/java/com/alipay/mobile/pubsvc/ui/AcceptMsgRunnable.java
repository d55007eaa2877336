/*
 * Runs on a background thread and passes the task's newest switch value to its applyAcceptMsg.
 */
package com.alipay.mobile.pubsvc.ui;

final class AcceptMsgRunnable implements Runnable {

    final AcceptMsgTask task;

    AcceptMsgRunnable(AcceptMsgTask acceptMsgTask) {
        this.task = acceptMsgTask;
    }

    @Override
    public final void run() {
        task.applyAcceptMsg(task.checkedNew);
    }
}

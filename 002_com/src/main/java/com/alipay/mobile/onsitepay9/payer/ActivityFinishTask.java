/*
 * A Runnable whose run() finishes the held OspTabHostActivity, so it can be handed off as deferred
 * work.
 */
package com.alipay.mobile.onsitepay9.payer;

final class ActivityFinishTask implements Runnable {
    final OspTabHostActivity activity;

    ActivityFinishTask(OspTabHostActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
    }
}

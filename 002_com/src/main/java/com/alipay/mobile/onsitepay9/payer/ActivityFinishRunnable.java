/*
 * Runnable that finishes the held OspTabHostActivity when run, so finishing can be posted as a
 * task.
 */
package com.alipay.mobile.onsitepay9.payer;

final class ActivityFinishRunnable implements Runnable {
    final OspTabHostActivity activity;

    ActivityFinishRunnable(OspTabHostActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.finish();
    }
}

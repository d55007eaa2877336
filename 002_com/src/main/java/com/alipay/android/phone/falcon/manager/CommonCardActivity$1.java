/*
 * Runnable that, when run, calls startNextTurnNow on the owning activity and keeps no state beyond
 * that reference.
 */
package com.alipay.android.phone.falcon.manager;

class CommonCardActivity$1 implements Runnable {
    final CommonCardActivity commonCardActivity;

    CommonCardActivity$1(CommonCardActivity commonCardActivity) {
        this.commonCardActivity = commonCardActivity;
    }

    public void run() {
        this.commonCardActivity.startNextTurnNow();
    }
}

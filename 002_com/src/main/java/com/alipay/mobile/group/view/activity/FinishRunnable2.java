/*
 * Closes the held settings activity by calling finish when run.
 */
package com.alipay.mobile.group.view.activity;

final class FinishRunnable2 implements Runnable {
    final GroupSettingActivity activity;

    FinishRunnable2(GroupSettingActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.finish();
    }
}

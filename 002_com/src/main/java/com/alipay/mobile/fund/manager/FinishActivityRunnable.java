/*
 * Runnable that, when run, finishes the activity given to its constructor.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

final class FinishActivityRunnable implements Runnable {
    final Activity activity;
    final FundBaseManager manager;

    FinishActivityRunnable(FundBaseManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void run() {
        this.activity.finish();
    }
}

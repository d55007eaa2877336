/*
 * Sends a local broadcast that carries only the stored action, synchronously through the
 * activity's application LocalBroadcastManager, so receivers run on whichever thread runs this
 * task; SearchActivity queues it in the background.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

final class BroadcastTask implements Runnable {
    final String action;
    final SearchActivity activity;

    BroadcastTask(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.action = str;
    }

    public final void run() {
        Intent intent = new Intent();
        intent.setAction(this.action);
        LocalBroadcastManager.getInstance(activity.getApplication()).sendBroadcastSync(intent);
    }
}

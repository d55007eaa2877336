/*
 * Wraps CardDetailActivity.finish() in a Runnable so the close can be handed to anything that
 * schedules Runnables.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

final class CloseActivityTask implements Runnable {

    final CardDetailActivity activity;

    CloseActivityTask(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}

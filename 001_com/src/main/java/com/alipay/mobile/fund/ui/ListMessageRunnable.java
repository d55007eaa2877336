/*
 * Passes a message to the list activity's onSuccess when run, and does nothing if the activity is
 * already finishing.
 */
package com.alipay.mobile.fund.ui;

final class ListMessageRunnable implements Runnable {
    private final FundAutoTransferOutListActivity_ activity;
    private final String message;

    ListMessageRunnable(FundAutoTransferOutListActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing()) {
            activity.onSuccess(message);
        }
    }
}

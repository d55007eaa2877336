package com.alipay.mobile.fund.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Runs closeTradeInBackground off the main thread under the given id and serial, with
 * a delay of 0.
 */
final class TransferInTask extends BackgroundExecutor.Task {
    final FundTransferInActivity_ activity;

    TransferInTask(FundTransferInActivity_ activity, String id, String serial) {
        super(id, 0, serial);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        try {
            activity.closeTradeInBackground();
        } catch (Throwable throwable) {
            // Any failure in the background work goes to the default uncaught-exception handler,
            // as if it were thrown on this thread.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
    }
}

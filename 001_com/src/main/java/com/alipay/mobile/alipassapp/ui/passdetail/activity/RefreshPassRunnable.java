/*
 * When run, calls the activity's start-taxi-app step through TelviLixActivity_, doing nothing if
 * the activity is already finishing.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

final class RefreshPassRunnable implements Runnable {
    final TelviLixActivity_ activity;

    RefreshPassRunnable(TelviLixActivity_ telviLixActivity_) {
        this.activity = telviLixActivity_;
    }

    @Override
    public final void run() {
        if (!this.activity.isFinishing()) {
            TelviLixActivity_.callSuperStartTaxiApp(this.activity);
        }
    }
}

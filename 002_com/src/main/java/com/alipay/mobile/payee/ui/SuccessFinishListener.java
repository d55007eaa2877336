/*
 * Finish button on the success screen. It calls clickPayeeNewEntry7970, destroys mApp with a null
 * argument, and then logs the "finish" click seed.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper.PayeeNew;

final class SuccessFinishListener implements View.OnClickListener {
    final PayeeSuccessActivity activity;

    SuccessFinishListener(PayeeSuccessActivity payeeSuccessActivity) {
        this.activity = payeeSuccessActivity;
    }

    public final void onClick(View view) {
        PayeeNew.clickPayeeNewEntry7970();
        this.activity.mApp.destroy(null);
        LegacySpm.logClickSeed("finish");
    }
}

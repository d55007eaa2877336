/*
 * Continue button on the success screen. It calls clickPayeeNewEntry7971, returns result code 101,
 * finishes, and then logs the "continueBtton" click seed.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.payee.util.LegacySpm;
import com.alipay.mobile.payee.util.SpmHelper.PayeeNew;

final class SuccessContinueListener implements View.OnClickListener {
    final PayeeSuccessActivity activity;

    SuccessContinueListener(PayeeSuccessActivity payeeSuccessActivity) {
        this.activity = payeeSuccessActivity;
    }

    public final void onClick(View view) {
        PayeeNew.clickPayeeNewEntry7971();
        this.activity.setResult(101);
        this.activity.finish();
        LegacySpm.logClickSeed("continueBtton");
    }
}

/*
 * Close button on the transfer-in result screen, which sets result code 13 and then runs the
 * activity's back handling.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

final class TransferInResultCloseListener implements View.OnClickListener {
    final FundTransferInResultActivity activity;

    TransferInResultCloseListener(FundTransferInResultActivity activity2) {
        this.activity = activity2;
    }

    public final void onClick(View view) {
        this.activity.setResult(13);
        this.activity.handleBack();
    }
}

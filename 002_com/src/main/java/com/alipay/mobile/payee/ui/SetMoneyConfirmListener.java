/*
 * Confirm click on the set-amount screen. It calls clickTransferPayEntry3487, hides the keyboard
 * from the money input, and then sends the consult-set-amount request.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.payee.util.SpmHelper;

final class SetMoneyConfirmListener implements View.OnClickListener {
    final PayeeQRSetMoneyActivity activity;

    SetMoneyConfirmListener(PayeeQRSetMoneyActivity payeeQRSetMoneyActivity) {
        this.activity = payeeQRSetMoneyActivity;
    }

    public final void onClick(View view) {
        SpmHelper.clickTransferPayEntry3487();
        KeyBoardUtil.hideKeyBoard(this.activity, this.activity.moneyInput);
        this.activity.sendConsultSetAmountRequest();
    }
}

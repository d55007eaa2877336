/*
 * Click handler for the pay form's submit button. It hides the keyboard from the money input. It
 * shows the illegal-character alert when validateMemo returns true. Otherwise, if no payment is in
 * progress, it sets paying and calls createMoneyBill(false, null, null).
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.SpmHelper.PayForm;

final class PayFormSubmitListener implements View.OnClickListener {
    final PayeeQRPayFormActivity activity;

    PayFormSubmitListener(PayeeQRPayFormActivity payeeQRPayFormActivity) {
        this.activity = payeeQRPayFormActivity;
    }

    public final void onClick(View view) {
        KeyBoardUtil.hideKeyBoard(this.activity, this.activity.moneyInput.getEditText());
        // A true result from validateMemo means the memo is rejected, and nothing is sent.
        if (this.activity.validateMemo()) {
            PayeeQRPayFormActivity payeeQRPayFormActivity = this.activity;
            String str = "";
            String string = this.activity.getString(R.string.payee_illegal_char_tips);
            String string2 = this.activity.getString(R.string.payee_confirm);
            payeeQRPayFormActivity.alert(str, string, string2, null, null, null);
        } else if (!this.activity.paying) {
            this.activity.paying = true;
            PayForm.clickPayFormEntry8033();
            this.activity.createMoneyBill(false, null, null);
        }
    }
}

/*
 * Click handler for the next button. It hides the keyboard from the input focused last, drops
 * focus from the account field, and then opens the contact picker.
 */
package com.alipay.mobile.payee.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.payee.util.SpmHelper.PayeeNew;

final class ActivityNewNextClickListener implements View.OnClickListener {
    final PayeeActivityNew activity;

    ActivityNewNextClickListener(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final void onClick(View view) {
        PayeeNew.clickPayeeNewEntry7968();
        // focusedInput is null until one of the focus listeners has fired, so the hide is skipped
        // then.
        if (this.activity.focusedInput != null) {
            KeyBoardUtil.hideKeyBoard(this.activity, this.activity.focusedInput);
        }
        this.activity.accountInput.getEtContent().clearFocus();
        // When the account field was the last one focused, focus is handed to the money field
        // before the picker opens.
        if (this.activity.focusedInput == this.activity.accountInput) {
            this.activity.moneyInput.getEtContent().requestFocus();
        }
        this.activity.showContactPicker();
    }
}

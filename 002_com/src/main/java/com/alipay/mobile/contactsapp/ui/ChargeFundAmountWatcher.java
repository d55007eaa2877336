/*
 * Keeps the charge screen's amount and confirm button in step with the amount field, after the
 * MoneyChecker base has filtered the typed text into validText. Empty text resets the amount to
 * zero and disables confirm, and a new amount is stored only when it does not exceed one million.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.mobile.contactsapp.utils.MoneyChecker;

final class ChargeFundAmountWatcher extends MoneyChecker {
    final ChargeFundActivity activity;

    ChargeFundAmountWatcher(ChargeFundActivity activity, EditText editText) {
        super(editText);
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
        // validText is read only after the base handler has run on this edit, so the super call
        // has to come first.
        if (TextUtils.isEmpty(super.validText)) {
            this.activity.amount = 0.0d;
            this.activity.confirmButton.setEnabled(false);
            return;
        }
        // Parsing happens only when the stored amount differs from getAmount(). A parse failure
        // leaves 0.0, which passes the limit and is stored. Typing 1000000.01 disables confirm and
        // keeps the previous amount.
        if (this.activity.amount != getAmount()) {
            double currentPrice = 0.0d;
            try {
                currentPrice = Double.valueOf(super.validText).doubleValue();
            } catch (Exception e) {
            }
            // Amounts above one million are not taken over
            if (currentPrice <= 1000000.0d) {
                this.activity.amount = currentPrice;
            } else {
                this.activity.confirmButton.setEnabled(false);
                return;
            }
        }
        // Confirm is enabled for non-empty text whose amount does not exceed one million.
        this.activity.confirmButton.setEnabled(true);
    }
}

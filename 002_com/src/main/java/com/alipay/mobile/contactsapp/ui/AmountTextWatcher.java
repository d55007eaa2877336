/*
 * Keeps CreateFundsGroupActivity's amount in step with its EditText, using the validText left by
 * MoneyChecker's handling of each edit. Every edit rewrites activity.groupName and enables or
 * disables confirmButton, so the click listeners that later format groupName see the last accepted
 * amount.
 */
package com.alipay.mobile.contactsapp.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.contactsapp.utils.MoneyChecker;

final class AmountTextWatcher extends MoneyChecker {
    final CreateFundsGroupActivity activity;

    AmountTextWatcher(CreateFundsGroupActivity createFundsGroupActivity, EditText editText) {
        super(editText);
        this.activity = createFundsGroupActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        double d;
        super.afterTextChanged(editable);
        if (TextUtils.isEmpty(this.validText)) {
            this.activity.groupName = "0.00";
            this.activity.confirmButton.setEnabled(false);
        } else if (StringUtils.equals(this.activity.groupName, this.validText)) {
            this.activity.confirmButton.setEnabled(true);
        } else {
            try {
                d = getAmount();
            } catch (Exception e) {
                d = 0.0d;
            }
            // Above 1000000 groupName keeps its prior value and confirm is disabled. An
            // unparsable amount is stored as 0.0, and 12.5 is stored as "12.5", not "12.50".
            if (d <= 1000000.0d) {
                this.activity.groupName = Double.toString(d);
            }
            this.activity.confirmButton.setEnabled(d <= 1000000.0d);
        }
    }
}

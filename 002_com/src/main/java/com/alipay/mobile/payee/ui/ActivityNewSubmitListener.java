/*
 * Click handler for the collect button. It rejects an empty account field and amounts below 0.01,
 * each with an alert. It then submits at once when a contact account is already stored. Otherwise
 * it sets contactSelected and moves focus from the account field to the collect button.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.payee.R;
import com.alipay.mobile.payee.util.SpmHelper.PayeeNew;

final class ActivityNewSubmitListener implements View.OnClickListener {
    final PayeeActivityNew activity;

    ActivityNewSubmitListener(PayeeActivityNew payeeActivityNew) {
        this.activity = payeeActivityNew;
    }

    public final void onClick(View view) {
        if (TextUtils.isEmpty(this.activity.accountInput.getEtContent().getText().toString())) {
            // The dialog's listener returns focus to the account field when its button is pressed.
            this.activity.alert("", this.activity.getString(R.string.payee_account_error), this.activity.getString(R.string.payee_confirm), new ActivityNewAccountErrorListener(this), "", null);
            return;
        }
        // Starts at 0, so text that Double.valueOf cannot parse, such as "" or "1.2.3", falls
        // through to the amount alert.
        double d = 0.0d;
        try {
            d = Double.valueOf(this.activity.moneyInput.getEtContent().getText().toString()).doubleValue();
        } catch (Exception e) {
        }
        // 0.01 is the smallest accepted amount: "0.009" is rejected and "0.01" passes.
        if (d < 0.01) {
            this.activity.alert("", this.activity.getString(R.string.payee_money_error), this.activity.getString(R.string.payee_confirm), null, null, null);
            return;
        }
        PayeeNew.clickPayeeNewEntry7969();
        if (this.activity.contactAccount != null) {
            this.activity.submitCollect();
            return;
        }
        // The account is resolved once the account input loses focus; submit afterwards
        this.activity.contactSelected = true;
        this.activity.accountInput.clearFocus();
        this.activity.collectButton.requestFocus();
    }
}

/*
 * Focus listener for the account input of PayeeActivityNew: gaining focus puts the chosen
 * contact's text back into the field for editing and marks the account as typed, while losing
 * focus starts a contact lookup.
 */
package com.alipay.mobile.payee.ui;

import android.text.TextUtils;
import android.view.View;

final class ActivityNewFocusChangeListener implements View.OnFocusChangeListener {
    final PayeeActivityNew activity;

    ActivityNewFocusChangeListener(PayeeActivityNew activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.focusedInput = activity.accountInput;
            if (activity.contactAccount != null) {
                if (!TextUtils.isEmpty(activity.contactAccount.rawInputString))
                    activity.accountInput.setText(activity.contactAccount.rawInputString);
                else
                    activity.accountInput.setText(activity.contactAccount.account);
            }
            // The contact is cleared after its text is copied, so the field now holds free input
            // and a later focus gain leaves the text untouched.
            activity.contactAccount = null;
            activity.inputFlag = "Y";
        } else {
            activity.queryContacts();
        }
    }
}

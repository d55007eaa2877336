/*
 * Text watcher for the auto-transfer-in setting screen that calls the activity's
 * updateConfirmEnabled(true) after every text change; the before-change and on-change callbacks do
 * nothing.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;

final class ContentTextWatcher
    implements TextWatcher {

    final FundAutoTransferInSettingActivity activity;

    ContentTextWatcher(FundAutoTransferInSettingActivity fundautotransferinsettingactivity) {
        super();
        activity = fundautotransferinsettingactivity;
        // never true; only keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void afterTextChanged(Editable editable) {
        // Runs on every edit, including one that clears the field, and always passes true.
        activity.updateConfirmEnabled(true);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}

package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;

final class AutoTransferOutSettingTextWatcher implements TextWatcher
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingTextWatcher(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void afterTextChanged(final Editable editable) {
        // Calls checkInputValid with true after each change. The before and during callbacks below are
        // left empty.
        this.activity.checkInputValid(true);
    }

	public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

	public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}

package com.alipay.android.phone.businesscommon.globalsearch.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches as the user types on the older search screen; the keyboard stays up.
 */
final class SearchTextWatcher implements TextWatcher {
    final CommonSearchActivity activity;

    SearchTextWatcher(CommonSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.startSearch(false);
    }
}

/*
 * Passes every text change in the search box to the input listener's onChange, with the full new
 * text once the edit has been applied; the before and during hooks are left empty.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchTextWatcher implements TextWatcher {
    final H5SearchViewImpl searchView;

    SearchTextWatcher(H5SearchViewImpl h5SearchViewImpl) {
        this.searchView = h5SearchViewImpl;
    }

    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        H5Log.d("H5SearchViewImpl", "onchange:" + text);
        if (this.searchView.getH5InputListen() != null) {
            this.searchView.getH5InputListen().onChange(text);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}

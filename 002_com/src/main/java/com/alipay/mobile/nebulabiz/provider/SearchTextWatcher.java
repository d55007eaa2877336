/*
 * Watches the search field's text and, after each edit, forwards the whole new value to the
 * owner's input listener as onChange. Only afterTextChanged acts; the other two hooks are empty.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.nebula.util.H5Log;

final class SearchTextWatcher implements TextWatcher {
    final H5SearchViewImpl owner;

    SearchTextWatcher(H5SearchViewImpl owner) {
        this.owner = owner;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable s) {
        String value = s.toString();
        H5Log.d("H5SearchViewImpl", "onchange:" + value);
        // When placeholder search is on, clearing the field while a non-empty hint is shown
        // enables the search button again. The value is still forwarded below.
        if (this.owner.placeholderEnableSearch && value.equals("") && this.owner.editText.getHint() != null && !this.owner.editText.getHint().equals("")) {
            this.owner.auSearchBar.getSearchButton().setEnabled(true);
        }
        if (this.owner.getH5InputListen() != null) {
            this.owner.getH5InputListen().onChange(value);
        }
    }
}

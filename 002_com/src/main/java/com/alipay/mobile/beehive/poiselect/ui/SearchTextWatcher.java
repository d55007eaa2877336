/*
 * Debounces search input, so each text change pushes the fragment's rpcTask back by 300 ms.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    final PoiSearchFragment fragment;

    SearchTextWatcher(PoiSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The pending task is removed first so only the last of rapid edits triggers it. For
        // example, three keystrokes 100 ms apart fire once, 300 ms after the third.
        fragment.mHandler.removeCallbacks(fragment.rpcTask);
        fragment.mHandler.postDelayed(fragment.rpcTask, 300);
    }
}

/*
 * Debounces typing in the search field: every text change restarts a 300 ms delay for rpcTask on
 * the fragment's handler.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher2 implements TextWatcher {
    final PoiListFragment fragment;

    SearchTextWatcher2(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void afterTextChanged(Editable editable) {
        this.fragment.mHandler.removeCallbacks(this.fragment.rpcTask);
        // Example: three letters typed 100 ms apart reschedule the task twice, so rpcTask runs
        // once, 300 ms after the last letter.
        this.fragment.mHandler.postDelayed(this.fragment.rpcTask, 300L);
    }

    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}

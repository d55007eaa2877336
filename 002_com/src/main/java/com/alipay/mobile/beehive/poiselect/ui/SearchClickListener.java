/*
 * Search-button click handler: calls the fragment's keyword-search entry point, then hides the
 * soft keyboard bound to the search field, in that order.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.antui.basic.AUEditText;

final class SearchClickListener implements OnClickListener {
    final PoiListFragment fragment;
    final AUEditText editText;

    SearchClickListener(PoiListFragment fragment, AUEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public final void onClick(View view) {
        this.fragment.getKeyWordToSearch();
        this.fragment.hideKeyboard(this.fragment.getActivity(),
                this.editText);
    }
}

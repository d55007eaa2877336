/*
 * On click, runs the search fragment's keyword search, then hides the soft keyboard for the given
 * edit text using the fragment's activity.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APEditText;

final class SearchTextClickListener implements View.OnClickListener {
    final APEditText searchEditText;
    final PoiSearchFragment fragment;

    SearchTextClickListener(PoiSearchFragment fragment, APEditText aPEditText) {
        this.fragment = fragment;
        this.searchEditText = aPEditText;
    }

    public final void onClick(View view) {
        this.fragment.getKeyWordToSearch();
        // The search is started before the keyboard is hidden, so the current text is used.
        this.fragment.hideKeyboard(this.fragment.getActivity(), this.searchEditText);
    }
}

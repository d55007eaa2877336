/*
 * Back-button click handler: hides the soft keyboard for the search field, then sends a back press
 * to the fragment's activity.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.antui.basic.AUEditText;

final class BackClickListener2 implements OnClickListener {
    final PoiListFragment fragment;
    final AUEditText editText;

    BackClickListener2(PoiListFragment fragment, AUEditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    public final void onClick(View view) {
        // Any exception is caught and dropped; if hiding the keyboard throws, no back press
        // follows.
        try {
            this.fragment.hideKeyboard(this.fragment.getActivity(),
                    this.editText);
            this.fragment.getActivity().onBackPressed();
        } catch (Exception e) {
        }

    }
}

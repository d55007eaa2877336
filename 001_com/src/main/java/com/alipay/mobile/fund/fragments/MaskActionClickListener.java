/*
 * Click listener for the mask's acknowledge button: a click asks the fragment to remove the mask
 * through refreshAdapter, which does nothing when no activity adapter is set.
 */
package com.alipay.mobile.fund.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class MaskActionClickListener implements View.OnClickListener {

    final FundMaskFragment_ fragment;

    MaskActionClickListener(FundMaskFragment_ fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        fragment.refreshAdapter();
    }

}

/*
 * Runnable that runs doCashierConfirmAndPay with its JSON params and tag on the fragment. It does
 * so only while the fragment still has an activity that is not finishing and the fragment is not
 * detached.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

import org.json.JSONObject;

final class FragmentMessageRunnable implements Runnable {
    final BarcodePayLiteFragment_ fragment;
    final String tag;
    final JSONObject params;

    FragmentMessageRunnable(BarcodePayLiteFragment_ barcodePayFragment_, JSONObject jSONObject, String str) {
        this.fragment = barcodePayFragment_;
        this.params = jSONObject;
        this.tag = str;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // The guard turns a late run after the screen closes into a no-op instead of a call on a
        // detached fragment.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.doCashierConfirmAndPay(this.params, this.tag);
        }
    }
}

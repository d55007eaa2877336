/*
 * Runnable that removes the fragment from its fragment application. It does so only if the
 * fragment's activity field is set and that activity is not finishing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;

final class RemoveFragmentRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    RemoveFragmentRunnable(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // Checks the activity field rather than getActivity, unlike the runnables built on the
        // underscore fragment class.
        if (this.fragment.activity != null && !this.fragment.activity.isFinishing()) {
            this.fragment.getFragmentApplication().remove(this.fragment);
        }
    }
}

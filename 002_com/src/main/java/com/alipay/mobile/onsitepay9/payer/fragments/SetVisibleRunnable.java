/*
 * Runnable that calls access$8900 with the stored visible flag. It acts only when the fragment has
 * an activity, that activity is not finishing, and the fragment is not detached; otherwise it does
 * nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class SetVisibleRunnable implements Runnable {
    final boolean visible;
    final BarcodePayLiteFragment_ fragment;

    SetVisibleRunnable(BarcodePayLiteFragment_ fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    public final void run() {
        // getActivity() is checked for null first, so the isFinishing call never runs on a null
        // activity.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            BarcodePayLiteFragment_.access$8900(this.fragment, this.visible);
        }
    }
}

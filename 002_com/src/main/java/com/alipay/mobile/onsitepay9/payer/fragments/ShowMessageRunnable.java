/*
 * Runnable that forwards the stored message and detail to refreshMenu.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class ShowMessageRunnable implements Runnable {
    final String message;
    final String detail;
    final BarcodePayLiteFragment_ fragment;

    ShowMessageRunnable(BarcodePayLiteFragment_ fragment, String message, String detail) {
        this.fragment = fragment;
        this.message = message;
        this.detail = detail;
    }

    public final void run() {
        // The call is skipped when the activity is null or finishing, or the fragment is detached,
        // so a late post does not touch a dead screen.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.refreshMenu(this.message, this.detail);
        }
    }
}

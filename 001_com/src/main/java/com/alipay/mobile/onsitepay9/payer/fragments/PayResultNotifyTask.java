/*
 * Delivers a trade number, a success flag and a message to the fragment's onCashierPayFail when
 * run. It uses the same activity and attachment guard as the other tasks, so a late run after
 * leaving the screen does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

final class PayResultNotifyTask implements Runnable {

    final BarcodePayLiteFragment_ fragment;
    final boolean            success;
    final String             tradeNo;
    final String             message;

    PayResultNotifyTask(BarcodePayLiteFragment_ fragment, String tradeNo, boolean success, String message) {
        this.fragment = fragment;
        this.tradeNo = tradeNo;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()
            && !fragment.isDetached()) {
            fragment.onCashierPayFail(tradeNo, success, message);
        }
    }
}

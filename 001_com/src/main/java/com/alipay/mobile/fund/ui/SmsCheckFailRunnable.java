/*
 * Delivers a message string to the SMS-check fragment's onAutoReadCheckCode when run. The call is
 * skipped if the fragment's activity is missing or finishing, or if the fragment is detached.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class SmsCheckFailRunnable implements Runnable {
    final String message;

    final FundTransferOutSmsCheckFragment_ fragment;

    SmsCheckFailRunnable(FundTransferOutSmsCheckFragment_ fragment, String message) {
        this.fragment = fragment;
        this.message = message;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
            fragment.onAutoReadCheckCode(message);
        }
    }
}

/*
 * Runs a deferred refresh of FundTransferOutToAlipayFragment_ through its static
 * callSuperRefreshView. It does so only while the fragment has an activity that is not finishing
 * and the fragment is not detached, so running it after teardown does nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class RefreshRunnable2 implements Runnable {
    final FundTransferOutToAlipayFragment_ fragment;

    RefreshRunnable2(FundTransferOutToAlipayFragment_ fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
            FundTransferOutToAlipayFragment_.callSuperRefreshView(fragment);
        }
    }
}

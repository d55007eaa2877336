/*
 * Defers a transfer-out result to FundTransferOutToAlipayFragment_.callSuperOnTransferOutResult.
 * It runs only while the fragment's activity exists and is not finishing and the fragment is still
 * attached. If any check fails, the result is discarded and not retried.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutResultRunnable2 implements Runnable {
    final FundTransferOutResult result;

    final FundTransferOutToAlipayFragment_ fragment;

    TransferOutResultRunnable2(FundTransferOutToAlipayFragment_ fragment, FundTransferOutResult result) {
        this.fragment = fragment;
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
            FundTransferOutToAlipayFragment_.callSuperOnTransferOutResult(fragment, result);
        }
    }
}

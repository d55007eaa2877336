/*
 * Carries a transfer-out result into FundTransferOutSmsCheckFragment_.callSuperOnSmsCheckResult
 * when run. It does so only if the fragment has an activity that is not finishing and is still
 * attached; otherwise the result is dropped without notice.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class SmsCheckResultRunnable implements Runnable {
    final FundTransferOutResult result;

    final FundTransferOutSmsCheckFragment_ fragment;

    SmsCheckResultRunnable(FundTransferOutSmsCheckFragment_ fragment, FundTransferOutResult result) {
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
            // The result is passed on as is, with no null check.
            FundTransferOutSmsCheckFragment_.callSuperOnSmsCheckResult(fragment, result);
        }
    }
}

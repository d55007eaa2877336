/*
 * Hands an SMS-send result to the fragment's onSendSmsResult when run. Nothing happens once the
 * fragment's activity is missing or finishing, or the fragment is detached. The result is passed
 * on without any null check.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class SmsSendResultRunnable implements Runnable {
    final FundSendSMSResult result;

    final FundTransferOutSmsCheckFragment_ fragment;

    SmsSendResultRunnable(FundTransferOutSmsCheckFragment_ fragment, FundSendSMSResult result) {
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
            fragment.onSendSmsResult(result);
        }
    }
}

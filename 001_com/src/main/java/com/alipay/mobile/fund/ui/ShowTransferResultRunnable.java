/*
 * Delivers a transfer-out result to the fragment only if the fragment is still attached and its
 * activity exists and isn't finishing; otherwise the result is dropped and no view work runs on a
 * closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class ShowTransferResultRunnable implements Runnable {
	final FundTransferOutResult result;
	final FundTransferOutToCardFragment_ fragment;

	ShowTransferResultRunnable(FundTransferOutToCardFragment_ fragment, FundTransferOutResult result) {
		this.fragment = fragment;
		this.result = result;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing() && !fragment.isDetached()) {
			fragment.onTransferOutResult(result);
		}
	}
}

/*
 * RPC body for the withdrawal to a bank card: it builds the request from the fragment with the
 * token given at construction and sends it through the fragment's biz object, returning its
 * result.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutRunnable2 implements RpcRunnable<FundTransferOutResult> {
	final FundTransferOutToCardFragment fragment;
	final String token;

	TransferOutRunnable2(FundTransferOutToCardFragment fragment, String token) {
		this.fragment = fragment;
		this.token = token;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final FundTransferOutResult execute(Object[] params) {
		FundTransferOutToBankCardReq fundTransferOutToBankCardReq = fragment.buildTransferOutReq
				(token);
		return fragment.biz.transferToBankCard(fundTransferOutToBankCardReq);
	}
}

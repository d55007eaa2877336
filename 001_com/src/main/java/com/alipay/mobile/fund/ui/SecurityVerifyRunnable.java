/*
 * RPC body that starts security verification for a withdrawal: it gets a FundSecurityManager
 * protobuf proxy from the RpcService micro service and returns the server result unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2.FundSecurityManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSecurityVerifyResultPB;

final class SecurityVerifyRunnable implements RpcRunnable<FundSecurityVerifyResultPB> {
	final FundTransferOutToCardFragment fragment;

	SecurityVerifyRunnable(FundTransferOutToCardFragment fragment) {
		this.fragment = fragment;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final FundSecurityVerifyResultPB execute(Object[] params) {
		FundSecurityManager fundSecurityRpc = ((RpcService) MicroServiceUtil
				.getMicroService(RpcService.class)).getPBRpcProxy(
						FundSecurityManager.class);
		// params is not read; the request is built by the fragment when execute runs, so it
		// reflects the fragment's state at that moment rather than at construction.
		return fundSecurityRpc.startSecurityVerify(fragment.buildSecurityVerifyInfo());
	}
}

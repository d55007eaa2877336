/*
 * Submits a request object given at construction to the gateway's autoTransferOutCtuAndUpdate call
 * and returns its update result.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransfeCtuAndUpdateReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutUpdateResult;

public class FundAutoTransferOutSmsCheckRpcRunnable implements RpcRunnable<FundAutoTransferOutUpdateResult> {
	
	private FundAutoTransfeCtuAndUpdateReq ctuAndUpdateReq;
	
	public FundAutoTransferOutSmsCheckRpcRunnable(
			FundAutoTransfeCtuAndUpdateReq ctuAndUpdateReq) {
		this.ctuAndUpdateReq = ctuAndUpdateReq;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * The stored request is held by reference, so changes the caller makes to it before execute
	 * runs are what gets sent. A null request is passed on, and execute's arguments are ignored.
	 */
	@Override
	    public FundAutoTransferOutUpdateResult execute( Object... args){
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        return manager.autoTransferOutCtuAndUpdate(ctuAndUpdateReq);
	    }
}

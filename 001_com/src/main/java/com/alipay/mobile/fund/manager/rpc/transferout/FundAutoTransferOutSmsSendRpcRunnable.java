/*
 * Sends a request object held from construction to the gateway's autoTransferOutSendSMS call and
 * returns the SMS-send result, ignoring any execute arguments.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

public class FundAutoTransferOutSmsSendRpcRunnable implements RpcRunnable<FundSendSMSResult> {
	
	private FundTransferOutSMSSendReq sendSmsReq;
	
	public FundAutoTransferOutSmsSendRpcRunnable(
			FundTransferOutSMSSendReq sendSmsReq) {
		this.sendSmsReq = sendSmsReq;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Each run reuses the same stored request, so running the instance twice issues two identical
	 * calls unless the caller has changed the object in between.
	 */
	@Override
	    public FundSendSMSResult execute( Object... args){
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        return manager.autoTransferOutSendSMS(sendSmsReq);
	    }
}

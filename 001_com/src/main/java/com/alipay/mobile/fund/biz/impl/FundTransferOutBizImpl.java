/*
 * Carries out the transfer-out operations by forwarding each request unchanged to one
 * FundTransferOutManager RPC proxy and returning its result as is. The proxy is created in the
 * constructor and kept for the life of the object. No checks, retries or error handling happen
 * here, so callers deal with whatever the proxy returns or throws.
 */
package com.alipay.mobile.fund.biz.impl;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.fund.biz.FundTransferOutBiz;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

public class FundTransferOutBizImpl implements FundTransferOutBiz{

	final private FundTransferOutManager transferOutManager;
	
	/**
	 * Building this object needs the micro-application context, because the proxy is fetched from
	 * its RpcService here.
	 */
	public FundTransferOutBizImpl() {
		RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
		transferOutManager = rpcService.getRpcProxy(FundTransferOutManager.class);
	}

	
	/**
	 * Sends the SMS code for a transfer out.
	 */
	@Override
	public final FundSendSMSResult sendSms(FundTransferOutSMSSendReq fundTransferOutSMSSendReq) {
		return transferOutManager.fundTransferOutSendSMS(fundTransferOutSMSSendReq);
	}


	@Override
	public final FundTransferOutResult transferToBalance(FundTransferOutToBalanceReq fundTransferOutToBalanceReq) {
		return transferOutManager.fundTransferToBalance(fundTransferOutToBalanceReq);
	}


	/**
	 * Forwards to fundTransferToCard.
	 */
	@Override
	public final FundTransferOutResult transferToBankCard(FundTransferOutToBankCardReq req) {
		return transferOutManager.fundTransferToCard(req);
	}


	/**
	 * Checks the SMS code and returns a transfer result rather than a separate validation type.
	 */
	@Override
	public final FundTransferOutResult validateSms(FundValidSMSReq validSMSReq) {
		return transferOutManager.fundTransferOutValidSMS(validSMSReq);
	}

}

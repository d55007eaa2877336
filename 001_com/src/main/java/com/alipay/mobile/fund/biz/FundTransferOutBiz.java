/*
 * Declares the transfer-out operations: sending and checking an SMS code, and moving funds to a
 * bank card or to balance. Each takes a gateway request and returns a gateway result, and
 * FundTransferOutBizImpl forwards each one to an RPC proxy.
 */
package com.alipay.mobile.fund.biz;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

/**
 * 转出业务
 *
 */
public interface FundTransferOutBiz {
	
	FundSendSMSResult sendSms(FundTransferOutSMSSendReq fundTransferOutSMSSendReq);
	
	/**
	 * Checking the code returns the same result type as the transfers.
	 */
	FundTransferOutResult validateSms(FundValidSMSReq validSMSReq);
	
	FundTransferOutResult transferToBankCard(FundTransferOutToBankCardReq req);

	FundTransferOutResult transferToBalance(FundTransferOutToBalanceReq fundTransferOutToBalanceReq);
}

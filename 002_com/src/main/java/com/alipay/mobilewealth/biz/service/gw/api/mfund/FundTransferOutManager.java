package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBalanceReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutToBankCardReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

/**
 * 服务基金--转出
 */
public interface FundTransferOutManager {

	/** Sends the SMS code that confirms a transfer out. */
	public FundSendSMSResult fundTransferOutSendSMS(FundTransferOutSMSSendReq req);

	/** Checks the SMS code the user typed for a transfer out. */
	public FundTransferOutResult fundTransferOutValidSMS(FundValidSMSReq req);

	/** Transfers out of the fund to the account balance. */
	public FundTransferOutResult fundTransferToBalance(FundTransferOutToBalanceReq req);

	/** Transfers out of the fund to a bank card. */
	public FundTransferOutResult fundTransferToCard(FundTransferOutToBankCardReq req);
}

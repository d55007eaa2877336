package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferInSuccessResult;

/**
 * 服务基金--转入
 */
public interface FundTransferInManager {

	/** Applies for a transfer into the fund. */
	public FundApplyTransferInResult fundApplyTransferIn(FundApplyTransferInReq req);

	/** Reports a finished transfer in and gets the success view. */
	public FundTransferInSuccessResult fundTransferInSuccess(FundTransferInSuccessReq req);
}

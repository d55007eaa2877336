package com.alipay.mobilewealth.biz.service.gw.api.mfund;

import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferInReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInSetReq;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferInSuccessReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferInResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferInSuccessResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 服务基金--转入
 */
public interface FundTransferInManager {

	/** Applies for a transfer into the fund. */
	public FundApplyTransferInResult fundApplyTransferIn(FundApplyTransferInReq req);

	/** Reports a finished transfer in and gets the success view. */
	public FundTransferInSuccessResult fundTransferInSuccess(FundTransferInSuccessReq req);

    /** Saves the automatic transfer-in setting (amount left, on or off). */
    public CommonResult fundAutoTransferInSet(FundAutoTransferInSetReq req);
}

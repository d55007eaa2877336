package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb2;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundApplyTransferOutReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundApplyTransferOutV993ResultPB;

/**
 * 基金赎回(PB)
 */
public interface FundTransferOutV993ManagerPB {

    /**
     * 基金赎回(PB)
     */
    @OperationType("alipay.wealth.asset.fund.transferout.applyV993")
	@SignCheck
    @CheckLogin
    FundApplyTransferOutV993ResultPB fundApplyTransferOutV993(FundApplyTransferOutReqPB request);
}

package com.alipay.mobilewealth.biz.service.gw.api.mfund.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundApplyTransferOutReqPB;
import com.alipay.mobilewealth.biz.service.gw.pb.mfund.FundApplyTransferOutResultPB;

/**
 * 基金赎回(PB)
 */
public interface FundTransferOutManagerPB {

    /**
     * 基金赎回(PB)
     */
    @OperationType("alipay.wealth.asset.fund.transferout.applyV940")
    @CheckLogin
    FundApplyTransferOutResultPB fundApplyTransferOut(FundApplyTransferOutReqPB request);
}

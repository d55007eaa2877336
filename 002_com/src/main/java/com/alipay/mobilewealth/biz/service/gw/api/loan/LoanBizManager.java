package com.alipay.mobilewealth.biz.service.gw.api.loan;

import com.alipay.mobilewealth.biz.service.gw.request.loan.LoanBizReq;
import com.alipay.mobilewealth.biz.service.gw.result.loan.LoanBizResult;

/**
 *  贷款业务
 */
public interface LoanBizManager {
    /**
     * 业务流程
     * @param req
     * @return
     */
    LoanBizResult bizProccess(LoanBizReq req);
}

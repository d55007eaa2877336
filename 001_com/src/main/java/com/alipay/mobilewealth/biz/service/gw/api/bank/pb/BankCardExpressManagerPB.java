package com.alipay.mobilewealth.biz.service.gw.api.bank.pb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.PreValidateReqPB;
import com.alipay.mobilewealth.biz.service.gw.pb.bank.PreValidateResultPB;

/**
 * Express前置校验接口
 * 
 *
 */
public interface BankCardExpressManagerPB {

    /**
     * Express前置校验
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.bankcard.express.preValidate")
    @CheckLogin
    public PreValidateResultPB preValidate(PreValidateReqPB request);
}

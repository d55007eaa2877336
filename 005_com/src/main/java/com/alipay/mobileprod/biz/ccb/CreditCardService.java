package com.alipay.mobileprod.biz.ccb;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobileprod.biz.ccb.vo.GetCreditCardAndBankInfoReqVO;
import com.alipay.mobileprod.biz.ccb.vo.GetCreditCardAndBankInfoRespVO;

/**
 * 信用卡管理相关服务
 *
 */
public interface CreditCardService {
    /**
     * 获取信用卡银行信息及用户的信用卡银行信息.
     * @param getCreditCardAndBankInfoReqVO
     * @return GetCreditCardAndBankInfoRespVO
     */
    @CheckLogin
    @OperationType("alipay.home.ccr.getCreditCardAndBankInfo")
    GetCreditCardAndBankInfoRespVO getCreditCardAndBankInfo(GetCreditCardAndBankInfoReqVO getCreditCardAndBankInfoReqVO);
}

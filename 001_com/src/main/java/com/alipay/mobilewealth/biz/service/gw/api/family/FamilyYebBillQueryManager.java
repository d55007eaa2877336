package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebBillQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;

/**
 * 余额宝余额查询接口
 * 
 *
 */
public interface FamilyYebBillQueryManager {

    /**
     * 查询余额宝账户账单流水
     * 
     * @param familyYebBillQueryReq
     * @return
     */
    @OperationType("alipay.wealth.family.queryFundBill")
    @CheckLogin
    public FundBillQueryResult queryFundBill(FamilyYebBillQueryReq familyYebBillQueryReq);

}

package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebProfitQueryReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

/**
 * 家族余额宝收益查询接口
 * 
 *
 */
public interface FamilyYebProfitQueryManager {

    /**
     * 查询余额宝账户日收益详情
     * 
     * @param familyYebProfitQueryReq
     * @return
     */
    @OperationType("alipay.wealth.family.queryUserProfitDetails")
    @CheckLogin
    public ProfitQueryResult queryUserProfitDetails(FamilyYebProfitQueryReq familyYebProfitQueryReq);

}

package com.alipay.mwealthprod.biz.service.gw.api.familyaccounts;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.FamilyAcDetailReq;
import com.alipay.mwealthprod.biz.service.gw.request.familyaccounts.FamilyAcHomeIndexReq;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.FamilyAcDetailResult;
import com.alipay.mwealthprod.biz.service.gw.result.familyaccounts.FamilyAcHomeIndexResult;

/**
 * 家庭理财-查询接口.
 */
public interface FamilyAcQueryManager {

    /**
     * 查询家庭账户详情.
     */
    @OperationType("alipay.mwealth.familyaccounts.queryDetailInfo")
    @SignCheck
    @CheckLogin
    public FamilyAcDetailResult queryDetailInfo(FamilyAcDetailReq familyAcDetailReq);
    
    /**
     * 查询首页信息.
     */
    @OperationType("alipay.mwealth.familyaccounts.queryHomeIndexInfo")
    @SignCheck
    @CheckLogin
    public FamilyAcHomeIndexResult queryHomeIndexInfo(FamilyAcHomeIndexReq familyAcHomeIndexReq);
}

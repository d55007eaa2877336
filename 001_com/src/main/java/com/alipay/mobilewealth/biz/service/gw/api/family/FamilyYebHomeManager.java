package com.alipay.mobilewealth.biz.service.gw.api.family;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebHomeInfoReq;
import com.alipay.mobilewealth.biz.service.gw.request.family.FamilyYebOpenInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebHomeInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebOpenInfoResult;

/**
 * 家族余额宝首页接口
 * 
 *
 */
public interface FamilyYebHomeManager {

    /**
     * 查询家族用户可开通的家族余额宝
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.wealth.family.queryYebFamilyOpenInfo")
    @CheckLogin
    public FamilyYebOpenInfoResult queryYebOpenInfo(FamilyYebOpenInfoReq request);

    /**
     * 查询我的家族余额宝信息
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.wealth.family.queryYebFamilyHomeInfo")
    @CheckLogin
    public FamilyYebHomeInfoResult queryYebHomeInfo(FamilyYebHomeInfoReq request);
}

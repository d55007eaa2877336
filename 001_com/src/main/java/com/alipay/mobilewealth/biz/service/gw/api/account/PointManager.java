package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.PointListReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.PointListResult;

/**
 * 积分账户相关服务
 * 
 *
 */
public interface PointManager {
    
    /**
     * 查询用户当前积分
     * 
     * @param pointListReq
     * @return
     */
    @OperationType("alipay.kabao.asset.account.getUserPointList")
    @CheckLogin
    public PointListResult getUserPointList(PointListReq pointListReq);
}

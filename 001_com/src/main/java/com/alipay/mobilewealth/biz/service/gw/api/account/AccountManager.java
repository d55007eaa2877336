package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.UserAccountInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.UserAccountInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.account.UserAssetInfoResult;

/**
 * 基金账户相关信息服务
 * 
 */
public interface AccountManager {

    /**
     * 获取用户账户信息
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.asset.account.getUserAccountInfo")
    @CheckLogin
    public UserAccountInfoResult getUserAccountInfo(UserAccountInfoReq request);

    /**
     * 用户创世资产总额
     * 
     * @return
     */
    @OperationType("alipay.kabao.asset.user.total")
    @CheckLogin
    public UserAssetInfoResult getUserAssetInfo();

}

package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.UserAccountInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.AccountHomeInfoResult;

/**
 * 账户首页信息查询服务
 * 
 */
public interface AccountHomeManager {

    /**
     * 查询创世Home数据
     * 
     * @param request
     * @return
     */
    @OperationType("alipay.wealth.account.home")
    @CheckLogin
    @SignCheck
    public AccountHomeInfoResult queryAccountInfo(UserAccountInfoReq request);
}

package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilewealth.biz.service.gw.request.account.AccountQuotaUpgradeReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.AccountQuotaUpgradeResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

/**
 * 创世账户操作相关服务
 * 
 *
 */
public interface AccountOperationManager {
    
    /**
     * 账户开户接口
     * 
     * @return
     */
    @OperationType("alipay.wealth.account.open")
    @CheckLogin
    @SignCheck
    public CommonResult openAccount();
    
    
    /**
     * 提额接口
     * 
     * @param accountQuotaUpgradeReq 提额请求参数
     * @return
     */
    @OperationType("alipay.wealth.account.quota.increase")
    @CheckLogin
    @SignCheck
    public AccountQuotaUpgradeResult increaseQuota(AccountQuotaUpgradeReq accountQuotaUpgradeReq);
    
}

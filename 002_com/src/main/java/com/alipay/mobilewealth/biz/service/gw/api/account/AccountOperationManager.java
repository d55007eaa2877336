/*
 * Service interface for two account operations: increaseQuota takes an AccountQuotaUpgradeReq and
 * returns its own result type, while openAccount takes no argument and returns the generic
 * CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.AccountQuotaUpgradeReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.AccountQuotaUpgradeResult;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public abstract interface AccountOperationManager
{
  public abstract AccountQuotaUpgradeResult increaseQuota(AccountQuotaUpgradeReq paramAccountQuotaUpgradeReq);
  
  public abstract CommonResult openAccount();
}

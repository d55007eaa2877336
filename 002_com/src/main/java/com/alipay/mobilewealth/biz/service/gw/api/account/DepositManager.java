/*
 * Service interface with one call, which submits an ApplyDepositReq and returns a generic
 * CommonResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.ApplyDepositReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public abstract interface DepositManager
{
  public abstract CommonResult applyDeposit(ApplyDepositReq paramApplyDepositReq);
}

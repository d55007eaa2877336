/*
 * Service interface with one call, which takes a UserAccountInfoReq and returns an
 * AccountHomeInfoResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.UserAccountInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.AccountHomeInfoResult;

public abstract interface AccountHomeManager
{
  public abstract AccountHomeInfoResult queryAccountInfo(UserAccountInfoReq paramUserAccountInfoReq);
}

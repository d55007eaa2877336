/*
 * Service interface with two account queries: getUserAccountInfo takes a UserAccountInfoReq, while
 * getUserAssetInfo takes no argument and returns a UserAssetInfoResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.UserAccountInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.UserAccountInfoResult;
import com.alipay.mobilewealth.biz.service.gw.result.account.UserAssetInfoResult;

public abstract interface AccountManager
{
  public abstract UserAccountInfoResult getUserAccountInfo(UserAccountInfoReq paramUserAccountInfoReq);
  
  public abstract UserAssetInfoResult getUserAssetInfo();
}

/*
 * Single RPC operation that returns app-center ads for a request object.
 */
package com.alipay.mobileapp.biz.rpc.appad;

import com.alipay.mobileapp.biz.rpc.appad.vo.AppCenterAdReq;
import com.alipay.mobileapp.biz.rpc.appad.vo.AppCenterAdRes;

public abstract interface MobileAppAdServiceFacade
{
  public abstract AppCenterAdRes getMobileAppAds(AppCenterAdReq request);
}

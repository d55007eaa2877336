package com.alipay.android.phone.businesscommon.advertisement;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * Outcome of a single space lookup; onFail carries no reason.
 */
public interface AdvertisementService$IAdGetSingleSpaceInfoCallBack
{
  public abstract void onFail();

  public abstract void onSuccess(SpaceInfo info);
}

package com.alipay.android.phone.businesscommon.advertisement;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

public abstract interface AdvertisementService$IAdDataChangeCallBack
{
  /**
   * Receives the SpaceInfo that changed for the key it was registered under.
   */
  public abstract void onChange(SpaceInfo spaceInfo);
}

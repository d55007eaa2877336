package com.alipay.android.phone.businesscommon.advertisement;

import java.util.List;

/**
 * Batch outcome, with separate lists for spaces that succeeded and spaces that failed.
 */
public abstract interface AdvertisementService$IAdGetSpaceInfoCallBack
{
  public abstract void onFail(List fail);

  public abstract void onSuccess(List success);
}

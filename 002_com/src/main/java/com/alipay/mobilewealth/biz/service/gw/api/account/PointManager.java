/*
 * Service interface with one call, which takes a PointListReq and returns a PointListResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.account;

import com.alipay.mobilewealth.biz.service.gw.request.account.PointListReq;
import com.alipay.mobilewealth.biz.service.gw.result.account.PointListResult;

public abstract interface PointManager
{
  public abstract PointListResult getUserPointList(PointListReq paramPointListReq);
}

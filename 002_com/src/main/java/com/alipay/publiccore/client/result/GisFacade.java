/*
 * Interface whose one method takes a GisUploadReq and returns a PublicResult, leaving the work to
 * implementations.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.req.GisUploadReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

public abstract interface GisFacade
{
  public abstract PublicResult updateLocation(GisUploadReq request);
}

/*
 * Service interface with one call, which takes a BollywoodAssetPageListReq and returns a
 * BollywoodAssetListResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bollywood;

import com.alipay.mobilewealth.biz.service.gw.request.bollywood.BollywoodAssetPageListReq;
import com.alipay.mobilewealth.biz.service.gw.result.bollywood.BollywoodAssetListResult;

public abstract interface BollywoodAssetManager
{
  public abstract BollywoodAssetListResult queryAssetList(BollywoodAssetPageListReq paramBollywoodAssetPageListReq);
}

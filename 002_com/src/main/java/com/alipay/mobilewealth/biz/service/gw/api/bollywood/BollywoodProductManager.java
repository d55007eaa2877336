/*
 * Service interface with three product calls: queryList takes a BollywoodProductPageListReq, while
 * queryDetail and productOrderDetail take the same BollywoodProductDetailReq and return the same
 * BollywoodProductDetailResult, so their types alone do not tell them apart.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bollywood;

import com.alipay.mobilewealth.biz.service.gw.request.bollywood.BollywoodProductDetailReq;
import com.alipay.mobilewealth.biz.service.gw.request.bollywood.BollywoodProductPageListReq;
import com.alipay.mobilewealth.biz.service.gw.result.bollywood.BollywoodProductDetailResult;
import com.alipay.mobilewealth.biz.service.gw.result.bollywood.BollywoodProductListResult;

public abstract interface BollywoodProductManager
{
  public abstract BollywoodProductDetailResult queryDetail(BollywoodProductDetailReq paramBollywoodProductDetailReq);
  
  public abstract BollywoodProductListResult queryList(BollywoodProductPageListReq paramBollywoodProductPageListReq);
  
  public abstract BollywoodProductDetailResult productOrderDetail(BollywoodProductDetailReq paramBollywoodProductDetailReq);
}

/*
 * Service interface with two trade calls, each with its own types: queryOrderDetail maps a
 * BollywoodTradeOrderReq to a BollywoodTradeOrderResult, and tradeBuy maps a BollywoodTradeReq to
 * a BollywoodTradeResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.bollywood;

import com.alipay.mobilewealth.biz.service.gw.request.bollywood.BollywoodTradeOrderReq;
import com.alipay.mobilewealth.biz.service.gw.request.bollywood.BollywoodTradeReq;
import com.alipay.mobilewealth.biz.service.gw.result.bollywood.BollywoodTradeOrderResult;
import com.alipay.mobilewealth.biz.service.gw.result.bollywood.BollywoodTradeResult;

public abstract interface BollywoodTradeManager
{
  public abstract BollywoodTradeOrderResult queryOrderDetail(BollywoodTradeOrderReq paramBollywoodTradeOrderReq);
  
  public abstract BollywoodTradeResult tradeBuy(BollywoodTradeReq paramBollywoodTradeReq);
}

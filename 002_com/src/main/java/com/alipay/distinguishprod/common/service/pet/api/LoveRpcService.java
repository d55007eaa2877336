/*
 * Declares one remote exchange operation: a request holding an int loveNum goes in, and a
 * LoveExchangeResp comes out.
 */
package com.alipay.distinguishprod.common.service.pet.api;

import com.alipay.distinguishprod.common.service.pet.request.LoveExchangeReq;
import com.alipay.distinguishprod.common.service.pet.response.LoveExchangeResp;

public abstract interface LoveRpcService
{
  public abstract LoveExchangeResp exchange(LoveExchangeReq request);
}

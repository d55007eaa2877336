/*
 * Request holding the number of love units to exchange, zero by default.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class LoveExchangeReq
{
  public int loveNum = 0;
}

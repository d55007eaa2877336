/*
 * Request holding a long last-query date value, zero by default.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class HomePageReq
{
  public long lastQueryMsgDate = 0L;
}

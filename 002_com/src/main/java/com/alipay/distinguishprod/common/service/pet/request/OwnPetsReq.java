/*
 * Request carrying a single type string for the owned-pets query.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class OwnPetsReq
{
  public String type;
}

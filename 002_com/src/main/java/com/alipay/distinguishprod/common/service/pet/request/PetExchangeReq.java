/*
 * Request giving a pet type and a count, with the count zero by default.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class PetExchangeReq
{
  public int petNum = 0;
  public String petType;
}

/*
 * Request naming the pet type to set as guard.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class GuardSetReq
{
  public String petType;
}

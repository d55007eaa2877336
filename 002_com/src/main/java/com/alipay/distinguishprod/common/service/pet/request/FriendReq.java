/*
 * Paging request with a zero-defaulted start index and page size.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class FriendReq
{
  public int currentIndex = 0;
  public int pageSize = 0;
}

/*
 * Paging request for messages; its start index is a long and its page size an int.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class MessageReq
{
  public long currentIndex = 0L;
  public int pageSize = 0;
}

/*
 * Request carrying only the user id of the friend whose home page is wanted.
 */
package com.alipay.distinguishprod.common.service.pet.request;

public class FriendHomePageReq
{
  public String friendUserId;
}

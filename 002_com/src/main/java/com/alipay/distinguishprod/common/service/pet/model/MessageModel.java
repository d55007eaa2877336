/*
 * Plain data holder for one message between a user and a friend, with time defaulting to zero.
 */
package com.alipay.distinguishprod.common.service.pet.model;

public class MessageModel
{
  public String content;
  public String friendNickName;
  public String friendUserId;
  public long time = 0L;
  public String type;
  public String userId;
}

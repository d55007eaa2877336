/*
 * Holds one friend's profile data; both status flags start false and score starts at zero.
 */
package com.alipay.distinguishprod.common.service.pet.model;

public class FriendModel
{
  public String avatar;
  public String nickName;
  public boolean pkStatus = false;
  public boolean registerStatus = false;
  public int score = 0;
  public String userId;
}

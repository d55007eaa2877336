/*
 * Serializable flat record of one contact's profile and settings, holding display and account
 * strings, boolean flags and two long version fields. It has no methods, so callers read and write
 * the public fields directly. A new instance starts with every string null, every boolean false
 * and both longs at 0.
 */
package com.alipay.mobilerelation.common.service.facade.result;

import java.io.Serializable;

public class FriendVO
  implements Serializable
{
  public boolean addByReq;
  public String alipayAccount;
  public String area;
  public boolean blacked;
  public String exposedAlipayAccount;
  public long extVersion;
  public String gender;
  public String headImg;
  public String hideForOthers;
  public String hideFriendMoments;
  public String lifeCircleType;
  public String nickName;
  public String notShareMyMoments;
  public String province;
  public boolean putTop;
  public boolean realFriend;
  public String realName;
  public String realNameStatus;
  public boolean realNameVisable;
  public boolean refuseDisturb;
  public String remarkName;
  public boolean showRealName;
  public String signature;
  public String source;
  public String sourceDec;
  public boolean starred;
  public boolean stranger;
  public String unusal;
  public String userGrade;
  public String userId;
  public long version;
  public String zmCreditText;
  public String zmCreditUrl;
}

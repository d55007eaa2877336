package com.alipay.mobile.life.model.bean;

public class TMLifeAppInfo
{
  /**
   * Constant names differ from their values: FOLLOW_TIME is gmtFollowTime and IS_MY_APP is
   * appBelongCuser.
   */
  public static final String FOLLOW_TIME = "gmtFollowTime";
  public static final String ID = "id";
  public static final String IS_MY_APP = "appBelongCuser";

  public boolean appBelongCuser;
  public long gmtFollowTime;
  public int id;
  public String logoUrl;
  public String msgNoteType;
  public String publicId;
  public static final String PUBLIC_ID = "publicId";

  /**
   * Starts unpinned; followed and appBelongCuser also default to false.
   */
  public boolean top = false;

  public boolean followed;

  public String publicName;
  public static final String TOP = "top";
  public static final String USER_ID = "userId";
  public String userId;

  public String toString()
  {
    return "TMLifeAppInfo{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", publicName='" + this.publicName + '\'' + ", msgNoteType='" + this.msgNoteType + '\'' + ", gmtFollowTime=" + this.gmtFollowTime + ", followed=" + this.followed + ", logoUrl='" + this.logoUrl + '\'' + ", appBelongCuser=" + this.appBelongCuser + ", top=" + this.top + ", userId='" + this.userId + '\'' + '}';
  }
}

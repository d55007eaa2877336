package com.alipay.mobile.life.model.bean;

public class TMLifeSysMsg
{
  /**
   * Most constants equal field names, but BIZ_TYPE_PRAISE is a bizType value and M_TYPE_TEXT is an
   * mType value.
   */
  public static final String B_TIME = "bTime";
  public long bTime;
  public static final String BIZ_TYPE_PRAISE = "PRAISE";
  public String actionUserAvatar;
  public String actionUserId;
  public String actionUserName;
  public String bizType;
  public String brief;
  public static final String ID = "id";
  public int id;
  public static final String M_TYPE_TEXT = "text";
  public String mSum;
  public String mType;
  public String operationType;
  public String publicId;
  public static final String PUBLIC_ID = "publicId";
  public static final String READ = "read";
  /**
   * Starts false.
   */
  public boolean read;
  public static final String USER_ID = "userId";
  public String userId;

  public String toString()
  {
    return "TMLifeSysMsg{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", bTime=" + this.bTime + ", mSum='" + this.mSum + '\'' + ", bizType='" + this.bizType + '\'' + ", mType='" + this.mType + '\'' + ", operationType='" + this.operationType + '\'' + ", brief='" + this.brief + '\'' + ", actionUserId='" + this.actionUserId + '\'' + ", actionUserName='" + this.actionUserName + '\'' + ", actionUserAvatar='" + this.actionUserAvatar + '\'' + ", read=" + this.read + ", userId='" + this.userId + '\'' + '}';
  }
}

package com.alipay.mobile.life.model.bean;

/**
 * Stores setting text per publicId and userId pair; ITMLifeSettingInfoDao takes both.
 */
public class TMLifeSettingInfo
{
  public static final String PUBLIC_ID = "publicId";
  public static final String SETTING_INFO = "settingInfo";
  public static final String USER_ID = "userId";
  public int id;
  public String publicId;
  public String settingInfo;
  public String userId;

  public String toString()
  {
    return "TMLifeSettingInfo{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", settingInfo='" + this.settingInfo + '\'' + ", userId='" + this.userId + '\'' + '}';
  }
}

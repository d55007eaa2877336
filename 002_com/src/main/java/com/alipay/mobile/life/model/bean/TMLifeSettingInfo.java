/*
 * ORMLite row holding a settingInfo string for one publicId and one userId, keyed by a generated
 * id. The constants match field names, which ORMLite uses as column names, so queries can filter
 * by account and user.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class TMLifeSettingInfo
{
  public static final String PUBLIC_ID = "publicId";
  public static final String SETTING_INFO = "settingInfo";
  public static final String USER_ID = "userId";
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String publicId;
  @DatabaseField
  public String settingInfo;
  @DatabaseField
  public String userId;

  /**
   * Prints all four fields, with the strings in single quotes.
   */
  public String toString()
  {
    return "TMLifeSettingInfo{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", settingInfo='" + this.settingInfo + '\'' + ", userId='" + this.userId + '\'' + '}';
  }
}

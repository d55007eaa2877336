/*
 * ORMLite row keeping a homeInfo string per publicId and userId, so the same account can hold
 * different data for each user. The database generates id, and the constants match the field names
 * ORMLite uses as column names.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class TMLifeHomeInfo
{
  public static final String HOME_INFO = "homeInfo";
  public static final String PUBLIC_ID = "publicId";
  public static final String USER_ID = "userId";
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String homeInfo;
  @DatabaseField
  public String publicId;
  @DatabaseField
  public String userId;

  /**
   * Prints all four fields, with single quotes around the strings.
   */
  public String toString()
  {
    return "TMLifeHomeInfo{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", homeInfo='" + this.homeInfo + '\'' + ", userId='" + this.userId + '\'' + '}';
  }
}

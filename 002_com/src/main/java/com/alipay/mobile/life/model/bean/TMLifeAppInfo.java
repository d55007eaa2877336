/*
 * ORMLite row describing one public account for one user: its name, logo, msgNoteType, follow flag
 * and follow time, appBelongCuser and the top switch. The constants hold field names so that
 * queries can refer to columns, since ORMLite names columns after fields.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class TMLifeAppInfo
{
  /**
   * FOLLOW_TIME and IS_MY_APP hold the field names gmtFollowTime and appBelongCuser, not their own
   * constant names, because a column lookup needs the field name.
   */
  public static final String FOLLOW_TIME = "gmtFollowTime";
  public static final String ID = "id";
  public static final String IS_MY_APP = "appBelongCuser";

  @DatabaseField
  public boolean appBelongCuser;
  @DatabaseField
  public long gmtFollowTime;
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String logoUrl;
  @DatabaseField
  public String msgNoteType;
  @DatabaseField
  public String publicId;
  public static final String PUBLIC_ID = "publicId";

  /**
   * Java would default this to false anyway, so a new row starts with top off until
   * updateTopSwitch or an update changes it.
   */
  @DatabaseField
  public boolean top = false;

  @DatabaseField
  public boolean followed;

  @DatabaseField
  public String publicName;
  public static final String TOP = "top";
  public static final String USER_ID = "userId";
  @DatabaseField
  public String userId;

  /**
   * Prints all ten persisted fields, with single quotes around the string values.
   */
  public String toString()
  {
    return "TMLifeAppInfo{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", publicName='" + this.publicName + '\'' + ", msgNoteType='" + this.msgNoteType + '\'' + ", gmtFollowTime=" + this.gmtFollowTime + ", followed=" + this.followed + ", logoUrl='" + this.logoUrl + '\'' + ", appBelongCuser=" + this.appBelongCuser + ", top=" + this.top + ", userId='" + this.userId + '\'' + '}';
  }
}

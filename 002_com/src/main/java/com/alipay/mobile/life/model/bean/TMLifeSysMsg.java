/*
 * ORMLite row for a system notice about a public account, stored per userId. It records who acted
 * (actionUserId, actionUserName, actionUserAvatar), bizType, mType, operationType, a brief text,
 * the time bTime and a read flag. Some constants are column names and two are field values.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class TMLifeSysMsg
{
  public static final String B_TIME = "bTime";
  @DatabaseField
  public long bTime;
  /**
   * BIZ_TYPE_PRAISE is a value for bizType, not a column name.
   */
  public static final String BIZ_TYPE_PRAISE = "PRAISE";
  @DatabaseField
  public String actionUserAvatar;
  @DatabaseField
  public String actionUserId;
  @DatabaseField
  public String actionUserName;
  @DatabaseField
  public String bizType;
  @DatabaseField
  public String brief;
  public static final String ID = "id";
  @DatabaseField(generatedId = true)
  public int id;
  /**
   * M_TYPE_TEXT is a value for mType, not a column name.
   */
  public static final String M_TYPE_TEXT = "text";
  @DatabaseField
  public String mSum;
  @DatabaseField
  public String mType;
  @DatabaseField
  public String operationType;
  @DatabaseField
  public String publicId;
  public static final String PUBLIC_ID = "publicId";
  public static final String READ = "read";
  /**
   * Java's default false leaves a new notice unread until markAsRead or code changes it.
   * ITMLifeSysMsgDao.queryUnreadCount counts these rows.
   */
  @DatabaseField
  public boolean read;
  public static final String USER_ID = "userId";
  @DatabaseField
  public String userId;

  public String toString()
  {
    return "TMLifeSysMsg{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", bTime=" + this.bTime + ", mSum='" + this.mSum + '\'' + ", bizType='" + this.bizType + '\'' + ", mType='" + this.mType + '\'' + ", operationType='" + this.operationType + '\'' + ", brief='" + this.brief + '\'' + ", actionUserId='" + this.actionUserId + '\'' + ", actionUserName='" + this.actionUserName + '\'' + ", actionUserAvatar='" + this.actionUserAvatar + '\'' + ", read=" + this.read + ", userId='" + this.userId + '\'' + '}';
  }
}

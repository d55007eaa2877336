/*
 * ORMLite row for a broadcast message belonging to a publicId and a userId, with a server-delete
 * flag and a timestamp. The string constants repeat field names, and ORMLite uses field names as
 * column names by default, so the constants can name columns in queries.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class LifeBroadcastMsg
{
  public static final String IS_SERVER_DELETE = "isServerDelete";
  public static final String MSG_ID = "msgId";
  public static final String MSG_INFO = "msgInfo";
  public static final String MSG_TIME = "msgTime";
  public static final String PUBLIC_ID = "publicId";
  @DatabaseField
  public String contentId;
  /**
   * With generatedId the database assigns this key on insert, so a new object is saved without
   * setting id.
   */
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public boolean isServerDelete;
  @DatabaseField
  public String msgId;
  @DatabaseField
  public String msgInfo;
  @DatabaseField
  public long msgTime;
  @DatabaseField
  public String publicId;
  @DatabaseField
  public String userId;

  /**
   * Prints every persisted field. A null string shows as 'null' inside the quotes, for example
   * msgInfo='null'.
   */
  public String toString()
  {
    return "LifeBroadcastMsg{contentId='" + this.contentId + '\'' + ", id=" + this.id + ", publicId='" + this.publicId + '\'' + ", msgId='" + this.msgId + '\'' + ", msgInfo='" + this.msgInfo + '\'' + ", msgTime=" + this.msgTime + ", isServerDelete=" + this.isServerDelete + ", userId='" + this.userId + '\'' + '}';
  }
}

package com.alipay.mobile.life.model.bean;

/**
 * Each constant's value equals a field name here; renaming a field without its constant breaks
 * that match.
 */
public class LifeBroadcastMsg
{
  public static final String IS_SERVER_DELETE = "isServerDelete";
  public static final String MSG_ID = "msgId";
  public static final String MSG_INFO = "msgInfo";
  public static final String MSG_TIME = "msgTime";
  public static final String PUBLIC_ID = "publicId";
  public String contentId;
  public int id;
  public boolean isServerDelete;
  public String msgId;
  public String msgInfo;
  public long msgTime;
  public String publicId;
  public String userId;

  public String toString()
  {
    // Prints every field, including msgInfo and userId; null strings appear as null.
    return "LifeBroadcastMsg{contentId='" + this.contentId + '\'' + ", id=" + this.id + ", publicId='" + this.publicId + '\'' + ", msgId='" + this.msgId + '\'' + ", msgInfo='" + this.msgInfo + '\'' + ", msgTime=" + this.msgTime + ", isServerDelete=" + this.isServerDelete + ", userId='" + this.userId + '\'' + '}';
  }
}

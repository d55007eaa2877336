/*
 * ORMLite row for one message in a public-account conversation. TMLifeHomeMsg and
 * TMLifeMerchantsMsg extend it without adding fields. Besides column names, the constants list the
 * values stored as text in msgDirection ("up", "down"), receiveType ("rpc", "sync") and sendStatus
 * ("failed", "sending", "succeed"). A fresh instance is read, succeed, down and rpc, so code
 * creating any other kind of message must override those fields.
 */
package com.alipay.mobile.life.model.bean;

import com.j256.ormlite.field.DatabaseField;

public class TMLifeBaseMsg
{
  public static final String ALREADY_READ = "alreadyRead";
  /**
   * Starts true, unlike TMLifeSysMsg.read, so a message counts as read unless its creator sets
   * false.
   */
  @DatabaseField
  public boolean alreadyRead = true;
  @DatabaseField
  public long createTime;
  @DatabaseField
  public String msgContent;
  public static final String CREATE_TIME = "createTime";
  /**
   * DIRECTION_DOWN and DIRECTION_UP are values for msgDirection; ID and MSG_CONTENT are column
   * names.
   */
  public static final String DIRECTION_DOWN = "down";
  public static final String DIRECTION_UP = "up";
  public static final String ID = "id";
  public static final String MSG_CONTENT = "msgContent";
  public static final String MSG_ID = "msgId";
  @DatabaseField(generatedId = true)
  public int id;
  @DatabaseField
  public String mSum;
  @DatabaseField
  public String msgDirection;
  @DatabaseField
  public String msgId;
  @DatabaseField
  public String publicId;
  public static final String PUBLIC_ID = "publicId";
  public static final String RECEIVE_TYPE = "receiveType";

  /**
   * Values for receiveType. The column is plain text, so nothing stops other strings from being
   * saved.
   */
  public static final String RECEIVE_TYPE_RPC = "rpc";

  public static final String RECEIVE_TYPE_SYNC = "sync";
  @DatabaseField
  public String receiveType;

  public static final String SEND_STATUS = "sendStatus";
  @DatabaseField
  public String sendStatus;
  /**
   * Values for sendStatus. A message being sent would move from "sending" to "succeed" or
   * "failed".
   */
  public static final String STATUS_FAILED = "failed";
  public static final String STATUS_SENDING = "sending";
  public static final String STATUS_SUCCEED = "succeed";
  public static final String USER_ID = "userId";
  @DatabaseField
  public String userId;

  /**
   * These literals equal STATUS_SUCCEED, DIRECTION_DOWN and RECEIVE_TYPE_RPC. If one constant
   * changes, this default must change with it, or new rows will hold a value the constants no
   * longer match.
   */
  public TMLifeBaseMsg()
  {
    this.sendStatus = "succeed";
    this.msgDirection = "down";
    this.receiveType = "rpc";
  }

  /**
   * Prints all twelve persisted fields, including msgContent in full.
   */
  public String toString()
  {
    return "TMLifeBaseMsg{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", msgId='" + this.msgId + '\'' + ", mSum='" + this.mSum + '\'' + ", msgContent='" + this.msgContent + '\'' + ", alreadyRead=" + this.alreadyRead + ", sendStatus='" + this.sendStatus + '\'' + ", msgDirection='" + this.msgDirection + '\'' + ", receiveType='" + this.receiveType + '\'' + ", userId='" + this.userId + '\'' + ", createTime=" + this.createTime + '}';
  }
}

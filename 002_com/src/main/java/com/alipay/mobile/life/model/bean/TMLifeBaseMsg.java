package com.alipay.mobile.life.model.bean;

public class TMLifeBaseMsg
{
  public static final String ALREADY_READ = "alreadyRead";
  /**
   * Starts true, so a message counts as read unless whoever builds it clears this.
   */
  public boolean alreadyRead = true;
  public long createTime;
  public String msgContent;
  public static final String CREATE_TIME = "createTime";
  public static final String DIRECTION_DOWN = "down";
  public static final String DIRECTION_UP = "up";
  public static final String ID = "id";
  public static final String MSG_CONTENT = "msgContent";
  public static final String MSG_ID = "msgId";
  public int id;
  public String mSum;
  public String msgDirection;
  public String msgId;
  public String publicId;
  public static final String PUBLIC_ID = "publicId";
  public static final String RECEIVE_TYPE = "receiveType";

  /**
   * receiveType takes RECEIVE_TYPE_RPC or RECEIVE_TYPE_SYNC.
   */
  public static final String RECEIVE_TYPE_RPC = "rpc";

  public static final String RECEIVE_TYPE_SYNC = "sync";
  public String receiveType;

  public static final String SEND_STATUS = "sendStatus";
  public String sendStatus;
  /**
   * sendStatus takes one of the three STATUS_ values.
   */
  public static final String STATUS_FAILED = "failed";
  public static final String STATUS_SENDING = "sending";
  public static final String STATUS_SUCCEED = "succeed";
  public static final String USER_ID = "userId";
  public String userId;

  /**
   * Defaults are STATUS_SUCCEED, DIRECTION_DOWN and RECEIVE_TYPE_RPC; these literals must stay
   * equal to those constants.
   */
  public TMLifeBaseMsg()
  {
    this.sendStatus = "succeed";
    this.msgDirection = "down";
    this.receiveType = "rpc";
  }

  public String toString()
  {
    return "TMLifeBaseMsg{id=" + this.id + ", publicId='" + this.publicId + '\'' + ", msgId='" + this.msgId + '\'' + ", mSum='" + this.mSum + '\'' + ", msgContent='" + this.msgContent + '\'' + ", alreadyRead=" + this.alreadyRead + ", sendStatus='" + this.sendStatus + '\'' + ", msgDirection='" + this.msgDirection + '\'' + ", receiveType='" + this.receiveType + '\'' + ", userId='" + this.userId + '\'' + ", createTime=" + this.createTime + '}';
  }
}

package com.alipay.mobile.pubsvc.life.model.bean;

/**
 * The biz type, scene code and content type that the life cards and their praise and comment
 * actions report. HOME_PUBLIC is the scene of the cards on a public account's life home.
 */
public enum BizTypeSceneCodeEnum
{
  HOME_PUBLIC("public", "home_public", "article"),
  MSG_LIKED("msg", "msg_liked", "article"),
  MSG_COMMENT("msg", "msg_comment", "article");

  public final String bizType;
  public final String sceneCode;
  public final String contentType;

  private BizTypeSceneCodeEnum(String bizType, String sceneCode, String contentType)
  {
    this.bizType = bizType;
    this.sceneCode = sceneCode;
    this.contentType = contentType;
  }
}

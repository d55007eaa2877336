/*
 * Comment action for a message. The constructor stores the business number, target action and
 * count, copies bizType, sceneCode and contentType from the MSG_COMMENT enum entry, and sets
 * widgetType to comment.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alipay.mobile.pubsvc.life.model.bean.BizTypeSceneCodeEnum;

public class CommentAction extends BaseAction
{
  public String action;
  public int count;
  public String bizNo;
  public String bizType;
  public String sceneCode;
  public String contentType;

  public CommentAction(String paramBizNo, String paramAction, int paramCount)
  {
    this.bizNo = paramBizNo;
    this.action = paramAction;
    this.count = paramCount;
    this.bizType = BizTypeSceneCodeEnum.MSG_COMMENT.bizType;
    this.sceneCode = BizTypeSceneCodeEnum.MSG_COMMENT.sceneCode;
    this.contentType = BizTypeSceneCodeEnum.MSG_COMMENT.contentType;
    this.widgetType = "comment";
  }
}

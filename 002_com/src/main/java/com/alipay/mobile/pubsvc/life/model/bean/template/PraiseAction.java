/*
 * Like action for an article. The constructor copies bizType and sceneCode from the MSG_LIKED enum
 * entry, reuses the business number as contentId, turns the boolean into done (1 or 0), fixes
 * recommend at 1 and contentType at article, and sets widgetType to praise.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alipay.mobile.pubsvc.life.model.bean.BizTypeSceneCodeEnum;

public class PraiseAction extends BaseAction
{
  public String bizNo;
  public String bizType;
  public String sceneCode;
  public long count;
  public int done;
  public int recommend;
  public String contentId;
  public String contentSource;
  public String contentType;
  public String recommendDataType;
  public String extend;

  public PraiseAction(String paramBizNo, boolean paramBoolean, long paramLong, String paramContentSource)
  {
    this.bizNo = paramBizNo;
    this.bizType = BizTypeSceneCodeEnum.MSG_LIKED.bizType;
    this.count = paramLong;
    this.done = (paramBoolean ? 1 : 0);
    this.recommend = 1;
    this.sceneCode = BizTypeSceneCodeEnum.MSG_LIKED.sceneCode;
    this.widgetType = "praise";
    this.contentId = paramBizNo;
    this.contentType = "article";
    this.contentSource = paramContentSource;
  }
}

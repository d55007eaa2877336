/*
 * Message card that sorts newest first: compareTo returns -1 when this createTime is larger, 1
 * when smaller, 0 when equal, and -1 for any object that is not a LifeBaseCard.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

public class LifeBaseCard extends BaseCard
  implements Comparable
{
  public static final String TYPE_SYNC = "sync";
  public static final String TYPE_BROADCAST = "broadCast";
  public Object msgObject;
  public String contentId;
  public String mSum;
  public String msgGroup;

  public int compareTo(Object paramObject)
  {
    int i = -1;
    if ((paramObject instanceof LifeBaseCard))
    {
      LifeBaseCard localLifeBaseCard = (LifeBaseCard)paramObject;
      if (this.createTime <= localLifeBaseCard.createTime)
      {
        if (this.createTime < localLifeBaseCard.createTime)
          i = 1;
        else
          i = 0;
      }
    }
    return i;
  }
}

/*
 * Gives access to the current user's stored system messages through the system-message DAO, which
 * is fetched once in the public constructor. One method deletes the stored messages of an id and
 * the other reads a list of them. Both pass PubSvcUtil.getCurrentUserId() as the user key and
 * return the DAO's result unchanged.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.manager;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.life.model.dao.ITMLifeSysMsgDao;
import com.alipay.mobile.publicsvc.ppchat.proguard.service.LocalCacheService;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import java.util.List;

public final class TMLifeSysMsgManager
  implements LocalCacheService
{
  protected ActivityResponsable activity;
  private ITMLifeSysMsgDao sysMsgDao;

  private TMLifeSysMsgManager()
  {
  }

  public TMLifeSysMsgManager(ActivityResponsable paramActivityResponsable)
  {
    this.activity = paramActivityResponsable;
    this.sysMsgDao = DaoHelper.getTMLifeSysMsgDao();
  }

  // deletes the stored messages for the given id of the current user
  public final boolean hasPendingMessages(String paramString)
  {
    return this.sysMsgDao.delete(paramString, PubSvcUtil.getCurrentUserId());
  }

  /**
   * Passes the id, the current user, paramLong and the fixed value 20 to queryList and returns its
   * list as is.
   */
  public final List queryMessagesBefore(String paramString, long paramLong)
  {
    return this.sysMsgDao.queryList(paramString, PubSvcUtil.getCurrentUserId(), paramLong, 20);
  }
}

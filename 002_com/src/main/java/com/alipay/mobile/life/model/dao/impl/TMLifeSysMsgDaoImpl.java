package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.alipay.mobile.life.model.dao.ITMLifeSysMsgDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

/**
 * System messages for a public account and user; every query filters on both ids. Failures are
 * logged and turned into false, null or 0.
 */
public class TMLifeSysMsgDaoImpl
  implements ITMLifeSysMsgDao
{
  private static final String TAG = "TMLifeSysMsgDaoImpl";
  private Dao dao;
  private LifeDatabaseHelper helper;

  public TMLifeSysMsgDaoImpl()
  {
    try
    {
      this.helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
      this.dao = this.helper.getDao(TMLifeSysMsg.class);
      return;
    }
    catch (SQLException e)
    {
      LogCatUtil.error("TMLifeSysMsgDaoImpl", e);
    }
  }

  public boolean create(TMLifeSysMsg msg)
  {
    try
    {
      int count = this.dao.create(msg);
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSysMsgDaoImpl", e);
    }
    return false;
  }

  public boolean delete(String publicId, String userId)
  {
    try
    {
      DeleteBuilder builder = this.dao.deleteBuilder();
      builder.where().eq("publicId", publicId).and().eq("userId", userId);
      int count = builder.delete();
      LogCatUtil.debug("TMLifeSysMsgDaoImpl", "delete: deleteSysMsg count=" + count);
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSysMsgDaoImpl", e);
    }
    return false;
  }

  /**
   * Only rows still unread are rewritten, so rows already read are left untouched. The result is
   * true even when no row was unread.
   */
  public boolean markAsRead(String publicId, String userId)
  {
    try
    {
      UpdateBuilder builder = this.dao.updateBuilder();
      builder.where().eq("read", Boolean.valueOf(false)).and().eq("userId", userId).and().eq("publicId", publicId);
      builder.updateColumnValue("read", Boolean.valueOf(true));
      int count = builder.update();
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatUtil.error("TMLifeSysMsgDaoImpl", e);
    }
    return false;
  }

  public TMLifeSysMsg queryLatestMsg(String publicId, String userId)
  {
    try
    {
      QueryBuilder builder = this.dao.queryBuilder();
      // Newest first by bTime, limited to one row, so the first result is the latest message.
      // Gives null when there is none.
      builder.orderBy("bTime", false).limit(Long.valueOf(1L));
      builder.where().eq("publicId", publicId).and().eq("userId", userId);
      return (TMLifeSysMsg)builder.queryForFirst();
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSysMsgDaoImpl", e);
    }
    return null;
  }

  /**
   * Returns at most limit rows, newest bTime first. Returns null on a SQL failure, unlike an empty
   * list for no messages, so callers must check both.
   */
  public List queryList(String publicId, String userId, long beforeTime, long limit)
  {
    try
    {
      QueryBuilder builder = this.dao.queryBuilder();
      builder.orderBy("bTime", false).limit(Long.valueOf(limit)).where().eq("publicId", publicId).and().eq("userId", userId);
      // a zero time means no lower paging bound
      if (beforeTime != 0L)
        builder.where().and().lt("bTime", Long.valueOf(beforeTime));
      return builder.query();
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSysMsgDaoImpl", e);
    }
    return null;
  }

  /**
   * Counts unread rows for the pair. A failed query also yields 0, so 0 does not prove the
   * messages were read.
   */
  public int queryUnreadCount(String publicId, String userId)
  {
    try
    {
      QueryBuilder builder = this.dao.queryBuilder();
      builder.where().eq("publicId", publicId).and().eq("userId", userId).and().eq("read", Boolean.valueOf(false));
      // countOf gives a long, narrowed to int here.
      return (int)builder.countOf();
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSysMsgDaoImpl", e);
    }
    return 0;
  }
}

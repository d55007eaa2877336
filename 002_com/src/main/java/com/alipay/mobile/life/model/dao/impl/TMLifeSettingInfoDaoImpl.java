/*
 * Stores and reads setting records, one per publicId and userId pair, through an ORMLite DAO taken
 * from the shared LifeDatabaseHelper. The constructor gets the helper and DAO once. After that,
 * create, delete, query and update each run a single statement against that DAO, and the last
 * three match rows on both publicId and userId. A SQLException is logged and becomes false or null
 * instead of reaching the caller.
 */
package com.alipay.mobile.life.model.dao.impl;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.life.model.bean.TMLifeSettingInfo;
import com.alipay.mobile.life.model.dao.ITMLifeSettingInfoDao;
import com.alipay.mobile.life.model.db.LifeDatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class TMLifeSettingInfoDaoImpl
  implements ITMLifeSettingInfoDao
{
  private static final String TAG = "TMLifeSettingInfoDaoImp";
  private Dao dao;
  private LifeDatabaseHelper helper;

  public TMLifeSettingInfoDaoImpl()
  {
    try
    {
      this.helper = LifeDatabaseHelper.getInstance(AlipayApplication.getInstance().getApplicationContext());
      // getDao goes through the helper's cache, so every instance of this class gets the same DAO
      // object for TMLifeSettingInfo.
      this.dao = this.helper.getDao(TMLifeSettingInfo.class);
      return;
    }
    catch (SQLException e)
    {
      LogCatUtil.error("TMLifeSettingInfoDaoImp", e);
    }
  }

  public boolean create(TMLifeSettingInfo info)
  {
    try
    {
      int count = this.dao.create(info);
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSettingInfoDaoImp", e);
    }
    return false;
  }

  public boolean delete(String publicId, String userId)
  {
    try
    {
      DeleteBuilder builder = this.dao.deleteBuilder();
      // The two conditions are joined with AND, so only the row for this account and this user is
      // removed, and other users' settings for the same publicId stay.
      builder.where().eq("publicId", publicId).and().eq("userId", userId);
      int count = builder.delete();
      LogCatUtil.debug("TMLifeSettingInfoDaoImp", "delete: deleteSettingInfo count=" + count);
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSettingInfoDaoImp", e);
    }
    return false;
  }

  public TMLifeSettingInfo query(String publicId, String userId)
  {
    try
    {
      QueryBuilder builder = this.dao.queryBuilder();
      builder.where().eq("publicId", publicId).and().eq("userId", userId);
      // queryForFirst returns the first matching row or null when nothing matches, so a null
      // result may mean either no row or a logged SQL error.
      return (TMLifeSettingInfo)builder.queryForFirst();
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSettingInfoDaoImp", e);
    }
    return null;
  }

  public boolean update(TMLifeSettingInfo info)
  {
    try
    {
      UpdateBuilder builder = this.dao.updateBuilder();
      // Only settingInfo is written, and the other fields of info serve just as keys. When no row
      // matches, nothing is inserted, so a new record needs create instead.
      builder.where().eq("publicId", info.publicId).and().eq("userId", info.userId);
      builder.updateColumnValue("settingInfo", info.settingInfo);
      int count = builder.update();
      if (count != -1)
        return true;
      return false;
    }
    catch (SQLException e)
    {
      LogCatLog.e("TMLifeSettingInfoDaoImp", e);
    }
    return false;
  }
}

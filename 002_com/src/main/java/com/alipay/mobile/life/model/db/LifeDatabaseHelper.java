/*
 * Opens one encrypted SQLite file through an ORMLite open helper, built lazily as a single shared
 * instance, and hands out DAOs for the bean tables. getDao keeps each DAO in a map until close
 * clears it. onCreate builds all nine tables on a fresh install, while onUpgrade adds the six TM
 * tables when the stored version is 1. deleteAllData resets only the LifeHome, LifeBroadcastMsg
 * and LifeSetting tables.
 */
package com.alipay.mobile.life.model.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.life.model.bean.LifeBroadcastMsg;
import com.alipay.mobile.life.model.bean.LifeHome;
import com.alipay.mobile.life.model.bean.LifeSetting;
import com.alipay.mobile.life.model.bean.TMLifeAppInfo;
import com.alipay.mobile.life.model.bean.TMLifeHomeInfo;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;
import com.alipay.mobile.life.model.bean.TMLifeSettingInfo;
import com.alipay.mobile.life.model.bean.TMLifeSysMsg;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class LifeDatabaseHelper extends SqlcryptoOrmLiteSqliteOpenHelper
{
  /**
   * Raising this number makes the framework call onUpgrade with the stored version, and the switch
   * there does work only for 1.
   */
  private static final int DATABASE_VERSION = 2;
  private static final String TABLE_NAME = "public_life.db";
  private static final String TAG = "LifeDatabaseHelper";
  /**
   * Volatile makes the double-checked locking in getInstance work: another thread cannot see a
   * non-null reference to a helper that is not yet fully built.
   */
  private static volatile LifeDatabaseHelper instance;
  // DAOs cached by the simple name of their bean class
  private Map daoMap = new HashMap();

  private LifeDatabaseHelper(Context context)
  {
    super(context, "public_life.db", null, 2);
    try
    {
      // The password is set in the constructor, before anything opens the database. If this fails,
      // the error is logged and construction carries on.
      setPassword("LifeDatabaseHelper");
    }
    catch (Exception e)
    {
      LogCatUtil.error("LifeDatabaseHelper", "LifeDatabaseHelper() setPassword exception");
    }
    setWriteAheadLoggingEnabled(true);
  }

  public static LifeDatabaseHelper getInstance(Context context)
  {
    // The helper holds the application context and not the caller's, and the context passed on
    // later calls is not used once the instance exists.
    Context applicationContext = context.getApplicationContext();
    if (instance == null)
    {
      synchronized (LifeDatabaseHelper.class)
      {
        if (instance == null)
          instance = new LifeDatabaseHelper(applicationContext);
      }
    }
    return instance;
  }

  @Override
  public void close()
  {
    super.close();
    // The cache is cleared after closing so that a later getDao call builds fresh DAOs rather than
    // returning ones tied to the closed connection.
    this.daoMap.clear();
  }

  public void deleteAllData()
  {
    try
    {
      // Passing true to dropTable ignores errors such as a table that does not exist. The TM
      // tables are not touched. If any step throws, the remaining drops and creates are skipped
      // and the exception is only logged.
      TableUtils.dropTable(this.connectionSource, LifeHome.class, true);
      TableUtils.dropTable(this.connectionSource, LifeBroadcastMsg.class, true);
      TableUtils.dropTable(this.connectionSource, LifeSetting.class, true);
      TableUtils.createTableIfNotExists(this.connectionSource, LifeHome.class);
      TableUtils.createTableIfNotExists(this.connectionSource, LifeBroadcastMsg.class);
      TableUtils.createTableIfNotExists(this.connectionSource, LifeSetting.class);
      return;
    }
    catch (SQLException e)
    {
      LogCatLog.e("LifeDatabaseHelper", e);
    }
  }

  @Override
  public Dao getDao(Class clazz) throws SQLException
  {
    Dao dao = null;
    // On a miss the superclass builds the DAO and it is stored, so later calls for the same class
    // return that same object.
    String simpleName = clazz.getSimpleName();
    if (this.daoMap.containsKey(simpleName))
      dao = (Dao)this.daoMap.get(simpleName);
    if (dao == null)
    {
      dao = super.getDao(clazz);
      this.daoMap.put(simpleName, dao);
    }
    return dao;
  }

  @Override
  public void onCreate(SQLiteDatabase database, ConnectionSource source)
  {
    try
    {
      // One try covers all nine tables, so a failure on one table leaves every later table
      // uncreated, with only a log entry.
      TableUtils.createTable(source, LifeHome.class);
      TableUtils.createTable(source, LifeBroadcastMsg.class);
      TableUtils.createTable(source, LifeSetting.class);
      TableUtils.createTable(source, TMLifeHomeInfo.class);
      TableUtils.createTable(source, TMLifeSettingInfo.class);
      TableUtils.createTable(source, TMLifeMerchantsMsg.class);
      TableUtils.createTable(source, TMLifeHomeMsg.class);
      TableUtils.createTable(source, TMLifeAppInfo.class);
      TableUtils.createTable(source, TMLifeSysMsg.class);
      return;
    }
    catch (SQLException e)
    {
      LogCatLog.e("LifeDatabaseHelper", e);
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion)
  {
    LogCatUtil.info("LifeDatabaseHelper", "onUpgrade: oldVersion=" + oldVersion + "; newVersion=" + newVersion);
    // Only oldVersion matters here; newVersion is just logged. For example, going from 1 to 2
    // creates the six TM tables and keeps the existing LifeHome, LifeBroadcastMsg and LifeSetting
    // data.
    switch (oldVersion)
    {
    case 1:
      // version 1 has none of the TM tables
      try
      {
        TableUtils.createTable(source, TMLifeHomeInfo.class);
        TableUtils.createTable(source, TMLifeSettingInfo.class);
        TableUtils.createTable(source, TMLifeMerchantsMsg.class);
        TableUtils.createTable(source, TMLifeHomeMsg.class);
        TableUtils.createTable(source, TMLifeAppInfo.class);
        TableUtils.createTable(source, TMLifeSysMsg.class);
      }
      catch (SQLException e)
      {
        LogCatUtil.error("LifeDatabaseHelper", e);
      }
      break;
    default:
      break;
    }
  }
}

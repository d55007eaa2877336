/*
 * Opens the ad SQLite database through the sqlcrypto OrmLite helper. It creates the SpaceInfoTable
 * table on first creation and hands out a lazily built DAO for it. On an upgrade from an older
 * version, the executor is first marked as not fully initialized, the table is dropped and
 * recreated, and then a CacheResetListener is queued.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 管理数据库信息
 */
public final class AdDBOpenHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    /** 数据库名 */
    public  static final  String               DATABASE_NAME                 = "alipayclient_ad.db";

    /** 数据库版本 */
    public  static final  int                  DATABASE_VERSION              = 6;

    /**
     * Created on the first getSpaceInfoDao call. It stays null if creation fails, so callers must
     * handle null.
     */
    private Dao<SpaceInfoTable, Integer> spaceInfoDao            = null;//广告位管理Dao

    public AdDBOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     *广告位管理Dao
     * @return
     */
    public Dao<SpaceInfoTable, Integer> getSpaceInfoDao() {
        if (null == spaceInfoDao) {
            try {
                spaceInfoDao = getDao(SpaceInfoTable.class);
            } catch (SQLException e) {
                AdLogger.warn(e);
            }
        }
        return spaceInfoDao;
    }

    @Override
    public void close() {
        super.close();

        // Cleared so that a later getSpaceInfoDao builds a new DAO instead of returning the one
        // tied to the closed helper.
        spaceInfoDao = null;

        try {
            getConnectionSource().close();
        } catch (SQLException e) {
            AdLogger.error("", e);
        }
    }

    @Override
    protected void onConfigure(SQLiteDatabase sqLiteDatabase) {
        // 不做额外配置
    }

    @Override
    public void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        try {
            AdLogger.info("ad db onCreate");
            // Uses the helper's connectionSource field rather than the parameter. A failure is
            // only logged and leaves the table missing.
            TableUtils.createTable(this.connectionSource, SpaceInfoTable.class);//初始化广告位管理Table
        } catch (SQLException e) {
            AdLogger.printStackTrace(e);
        }
    }

    /**
     * 旧版本升级时重建广告位管理表，并提交异步任务。
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        // Any older version loses all stored rows: the table is dropped with ignoreErrors true and
        // then recreated. The CacheResetListener below is queued even if recreation failed.
        if (oldVersion < DATABASE_VERSION) {
            AdLogger.info("ad db onUpgrade start");
            AdExecutor.getInstance().markInitIncomplete();
            /** 升级数据库表操作 */
            try {
                TableUtils.dropTable(connectionSource, SpaceInfoTable.class, true);
                onCreate(sqliteDatabase, connectionSource);
            } catch (SQLException e) {
                AdLogger.warn(e);
            }
            // 异步任务处理任务
            AdExecutor.getInstance().submitOrdered(new CacheResetListener(this));
        }
    }
}

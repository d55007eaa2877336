/*
 * Keeps one process-wide ORMLite helper for the "stockcache.db" SQLite file and the five stock
 * table classes it holds. Callers get the shared helper through getInstance, which the store
 * classes do before asking it for a DAO per table class. onCreate builds the tables when the file
 * is first made, clearAllTable empties them all, and setInstanceNull drops the cached helper so
 * the next getInstance call builds a new one. Failures in table creation or clearing are logged,
 * not thrown.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.helper;

import android.content.Context;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockAskBidItem;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSecuInfo;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshot;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockSnapshotExt;
import com.belrovia.wealth.qengine.core.datastore.alipay.table.APQStockTicksItem;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class APQEDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Log tag shared by every log call in this helper.
     */
    private static final String TAG = "APQEDatabaseHelper";
    private static final String DATABASE_NAME = "stockcache.db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 1;

    /**
     * Shared helper created on the first getInstance call and reset only by setInstanceNull;
     * guarded by the class lock in getInstance.
     */
    static private APQEDatabaseHelper instance = null;

    /*
    * 创建DatabaseHelper方法构造函数
    * 注意你需要制定数据库名和版本号
    * */
    private APQEDatabaseHelper(Context context, String databaseName) {
        super(context, databaseName, null, DATABASE_VERSION);
    }

    /**
     * Takes the class lock, then creates the helper once and returns the same object on every
     * later call until setInstanceNull clears it.
     */
    public static APQEDatabaseHelper getInstance(Context context) {
        synchronized (APQEDatabaseHelper.class) {
            // Swaps in the application context, so the long-lived singleton keeps that context
            // rather than the caller's own one.
            context = context.getApplicationContext();
            if (instance == null) {
                synchronized (APQEDatabaseHelper.class) {
                    if (instance == null) {
                        instance = new APQEDatabaseHelper(context, DATABASE_NAME);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * After this runs, the next getInstance call makes a fresh helper; the old one is not closed
     * here.
     */
    public static void setInstanceNull() {
        instance = null;
    }

    /**
     * Clears the five tables in a fixed order inside one try block, so the first failing clear
     * skips the rest and only the error is logged. Does nothing at all while the inherited
     * connectionSource is null.
     */
    public void clearAllTable() {
        try {
            if (connectionSource != null) {
                TableUtils.clearTable(connectionSource, APQStockAskBidItem.class);
                TableUtils.clearTable(connectionSource, APQStockSecuInfo.class);
                TableUtils.clearTable(connectionSource, APQStockSnapshot.class);
                TableUtils.clearTable(connectionSource, APQStockSnapshotExt.class);
                TableUtils.clearTable(connectionSource, APQStockTicksItem.class);
                LoggerFactory.getTraceLogger().info(TAG,"清除所有缓存成功");
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "清除所有缓存失败" + e);
        }
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data. Stops at the first table that fails.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Tables are created in this order: snapshot, snapshot ext, security info, ask/bid,
            // ticks; "if not exists" lets the call pass when a table is already there.
            TableUtils.createTableIfNotExists(connectionSource, APQStockSnapshot.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);
            return;
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, APQStockSnapshotExt.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);
            return;
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, APQStockSecuInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);
            return;
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, APQStockAskBidItem.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);
            return;
        }

        try {
            TableUtils.createTableIfNotExists(connectionSource, APQStockTicksItem.class);
        } catch (SQLException e) {
            // Last table, so there is nothing left to skip and no return is needed.
            LoggerFactory.getTraceLogger().error(TAG, "exception", e);
        }
    }

    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    @Override
    public ConnectionSource getConnectionSource() {
        // Exposes the inherited connection source, which TableUtils.clearTable needs in the store
        // classes.
        return connectionSource;
    }

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        return super.getDao(clazz);
    }
}

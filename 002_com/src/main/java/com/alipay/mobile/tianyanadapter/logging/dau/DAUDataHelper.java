/*
 * Opens LogSpmDAU.db through OrmLite's SqlcryptoOrmLiteSqliteOpenHelper and exposes the DAO for
 * the SpmInfo table. One shared instance is created lazily under a class lock, and close clears it
 * so the next getInstance builds a fresh helper. The schema version is 1. A version change drops
 * and recreates the table, discarding the stored rows.
 */
package com.alipay.mobile.tianyanadapter.logging.dau;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DAUDataHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static DAUDataHelper instance;
    public static final String DATABASE_NAME = "LogSpmDAU.db";
    public static final String TAG = "DAUDataHelper";

    public DAUDataHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * The first caller's context is the one kept. Later contexts are ignored until close resets
     * the instance.
     */
    public static DAUDataHelper getInstance(Context context) {
        synchronized (DAUDataHelper.class) {
            if (instance == null) {
                instance = new DAUDataHelper(context);
            }
            return instance;
        }
    }

    @Override
    public void close() {
        instance = null;
        super.close();
    }

    /**
     * Returns null if OrmLite cannot build the DAO, so callers get null rather than an exception.
     */
    public Dao getSpmModelDao() {
        try {
            return getDao(SpmInfo.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
        return null;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // Creation errors are logged, not thrown, so opening the database does not fail even
            // if the table is missing.
            TableUtils.createTable(this.connectionSource, SpmInfo.class);
        }catch (Throwable e){
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (oldVersion != newVersion){
            try {
                // Dropping with ignoreErrors set to true tolerates an absent table before onCreate
                // recreates it.
                TableUtils.dropTable(connectionSource, SpmInfo.class, true);
                onCreate(sqLiteDatabase, connectionSource);
            }catch (Throwable e){
                LoggerFactory.getTraceLogger().error(TAG, e);
            }
        }
    }


}

/*
 * ORMLite open helper for the "aliuser" SQLite database, which holds the LoginHistory table. A
 * single process-wide helper is created on first request and kept until close() clears it. close()
 * also clears the cached DAO, so the next request builds a new helper. Upgrades apply cumulative
 * ALTER TABLE steps, chosen by the old schema version, up to version 4.
 */
package com.ali.user.mobile.db;

import android.content.Context;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginHistory;
import android.database.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 登录历史数据库帮助类
 */
public final class LoginHistoryDBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * 当前版本
     */
    public static final int DATABASE_VERSION = 4;

    /**
     * 数据库名称
     */
    public static final String DATABASE_NAME = "aliuser";

    /**
     * 表名称
     */
    public static final String TABLE_NAME = "loginHistory";

    /**
     * 实例
     */
    private static LoginHistoryDBHelper instance;
    /**
     * Dao实例
     */
    private Dao loginHistoryDao;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    private LoginHistoryDBHelper(Context context) {
        // Passing null uses the default cursor factory; an existing file with a lower version
        // makes the framework call onUpgrade.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * 获取LoginHistoryDBHelper实例
     */
    public static LoginHistoryDBHelper getLoginHistoryDBHelper(Context context) {
        // The context is used only when the first instance is built; later calls return that
        // instance whatever context they pass.
        synchronized (LoginHistoryDBHelper.class) {
            if (instance == null) {
                instance = new LoginHistoryDBHelper(context);
            }
        }
        return instance;
    }
    
    @Override
    public final void close() {
        // Clearing the static instance and the cached DAO after closing makes the next
        // getLoginHistoryDBHelper call open a new connection.
        super.close();
        instance = null;
        loginHistoryDao = null;
    }

    /**
     * 获取LoginHistory Dao
     *
     * @throws SQLException
     */
    public final Dao getLoginHistoryDao() throws SQLException {
        // The DAO is built once and cached per helper; close() resets the cache.
        if (loginHistoryDao == null) {
            loginHistoryDao = getDao(LoginHistory.class);
        }
        return loginHistoryDao;
    }

    @Override
    public final void onConfigure(SQLiteDatabase database) {
        // Only logs; no connection settings are changed here.
        AliUserLog.d("LoginHistoryDBHelper", "onConfigure");
    }

    /**
     * 创建数据库表
     *
     * @param sqliteDatabase   sqlite数据库
     * @param connectionSource 连接资源
     */
    @Override
    public final void onCreate(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource) {
        AliUserLog.d("LoginHistoryDBHelper", "onCreate");

        try {
            // The "if not exists" form leaves an existing table as it is; any failure is logged
            // and not rethrown, so creation does not abort.
            TableUtils.createTableIfNotExists(connectionSource, LoginHistory.class);
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDBHelper", "onCreate exception");
            AliUserLog.e("LoginHistoryDBHelper", e);
        }
    }

    /**
     * 升级数据库表
     */
    @Override
    public final void onUpgrade(SQLiteDatabase sqliteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        AliUserLog.d("LoginHistoryDBHelper", String.format("onUpgrade, oldVersion:%s, newVersion:%s", oldVersion, newVersion));
        // The steps are cumulative, not exclusive: from version 1 all three blocks run, and from
        // version 3 only the last one runs. Each block has its own catch, so a failing step is
        // logged and later steps still run.
        if (oldVersion < 2) {
            String sql = "ALTER TABLE loginHistory ADD COLUMN loginPortraitUrl varchar(64)";
            try {
                sqliteDatabase.execSQL(sql);
            } catch (Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 1 -> 2", e);
            }
        }
        if (oldVersion < 3) {
            String sql1 = "ALTER TABLE loginHistory ADD COLUMN userId varchar(64)";
            String sql2 = "ALTER TABLE loginHistory ADD COLUMN faceAuth Boolean";
            String sql3 = "ALTER TABLE loginHistory ADD COLUMN faceAuthFailCount Integer";
            // One try covers all three statements: if the userId column fails, faceAuth and
            // faceAuthFailCount are not added either.
            try {
                sqliteDatabase.execSQL(sql1);
                sqliteDatabase.execSQL(sql2);
                sqliteDatabase.execSQL(sql3);
            } catch(Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 2 -> 3", e);
            }
        }
        if (oldVersion < 4) {
            String sql = "ALTER TABLE loginHistory ADD COLUMN noQueryPwdUser varchar(64)";
            try {
                sqliteDatabase.execSQL(sql);
            } catch (Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 3 -> 4", e);
            }
        }
    }
}

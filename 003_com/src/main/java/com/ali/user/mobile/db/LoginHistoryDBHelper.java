/*
 * Opens the encrypted SQLite database that holds the login history table, through an OrmLite
 * helper kept as one shared instance until close. On first open it creates the table from the
 * LoginHistory mapping, and when it finds an older schema it adds the missing columns version by
 * version. It hands out a cached DAO for the table, and closing clears both the instance and that
 * DAO, so the next getLoginHistoryDBHelper call builds a fresh helper.
 */
package com.ali.user.mobile.db;

import android.content.Context;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.LoginHistory;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 登录历史存储
 */
public final class LoginHistoryDBHelper extends SqlcryptoOrmLiteSqliteOpenHelper {

    private static LoginHistoryDBHelper instance;//实例
    public static final String DATABASE_NAME = "aliuser";//数据库名字
    public static final String TABLE_NAME = "loginHistory";//表名
    public static final int DATABASE_VERSION = 4;//版本号

    /**
     * 获取实例
     * @param context 上下文
     * @return 实例
     */
    public static LoginHistoryDBHelper getLoginHistoryDBHelper(Context context) {
        // Only the first caller's context reaches the constructor; contexts passed on later calls
        // are ignored while an instance exists.
        synchronized (LoginHistoryDBHelper.class) {
            if (instance == null) {
                instance = new LoginHistoryDBHelper(context);
            }
            return instance;
        }
    }

    /**
     * 私有构造，通过getLoginHistoryDBHelper获取实例
     *
     * @param context  上下文
     */
    private LoginHistoryDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private Dao<LoginHistory, Integer> loginHistoryDao;//登录历史表

    /**
     * 关闭数据库
     */
    @Override
    public final void close() {
        super.close();
        // Clearing the static reference lets getLoginHistoryDBHelper build a new helper after
        // close instead of returning the closed one, and dropping the DAO makes getLoginHistoryDao
        // look it up again.
        instance = null;
        loginHistoryDao = null;
    }

    public final Dao<LoginHistory, Integer> getLoginHistoryDao() throws SQLException {
        // The DAO is looked up on first use and reused after that, until close clears it.
        if (loginHistoryDao == null) {
            loginHistoryDao = getDao(LoginHistory.class);
        }
        return loginHistoryDao;
    }

    @Override
    protected final void onConfigure(SQLiteDatabase db) {
        AliUserLog.d("LoginHistoryDBHelper", "onConfigure");
    }

    /**
     * 当数据库不存在时，调用该方法创建数据库
     * @param db 数据库引用
     * @param connectionSource 创建与数据库的联系
     */
    @Override
    public final void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        AliUserLog.d("LoginHistoryDBHelper", "onCreate");
        try {
            // Failures are logged and swallowed, so opening the database does not throw even when
            // the table could not be created.
            TableUtils.createTableIfNotExists(connectionSource, LoginHistory.class);
        } catch (Exception e) {
            AliUserLog.e("LoginHistoryDBHelper", "onCreate exception");
            AliUserLog.e("LoginHistoryDBHelper", e);
        }
    }

    /**
     * 当数据库需要升级是， 调用该方法
     * @param db 数据库引用
     * @param connectionSource 创建数据库的联系
     * @param oldVersion 旧的版本号
     * @param newVersion 新的版本号
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        AliUserLog.d("LoginHistoryDBHelper", String.format("onUpgrade, oldVersion:%s, newVersion:%s", oldVersion, newVersion));
        // The steps are cumulative and run in order, each when the old version is below its
        // target: from version 1 all three run, from version 2 only the steps to 3 and 4 run, and
        // from version 3 only the last one runs. A failure in one step is logged and the next step
        // still runs.
        if (oldVersion < 2) {
            try {
                db.execSQL("ALTER TABLE loginHistory ADD COLUMN loginPortraitUrl varchar(64)");
            } catch (Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 1 -> 2", e);
            }
        }
        if (oldVersion < 3) {
            try {
                // These three statements share one try block, so if the first fails the other two
                // are skipped.
                db.execSQL("ALTER TABLE loginHistory ADD COLUMN userId varchar(64)");
                db.execSQL("ALTER TABLE loginHistory ADD COLUMN faceAuth Boolean");
                db.execSQL("ALTER TABLE loginHistory ADD COLUMN faceAuthFailCount Integer");
            } catch (Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 2 -> 3", e);
            }
        }
        if (oldVersion < 4) {
            try {
                db.execSQL("ALTER TABLE loginHistory ADD COLUMN noQueryPwdUser varchar(64)");
            } catch (Exception e) {
                AliUserLog.e("LoginHistoryDBHelper", "onUpgrade exception 3 -> 4", e);
            }
        }
    }

}

/*
 * Opens, through ORMLite, the per-user SQLite database holding the PublicMessage table, sharing
 * one helper per process in a static field. getHelper builds it lazily for the current user id,
 * and getPublicMessageDao and clearTable reuse a lazily created Dao. close and releaseDBHelper
 * drop both the static instance and the cached Dao, so the next getHelper call opens the file of
 * whoever is then logged in. Schema changes are handled by dropping and recreating the table.
 */
package com.alipay.mobile.publicplatform.common.data.dbhelper;

import android.content.Context;
import android.text.TextUtils;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.chatsdk.util.PublicServiceUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.publiccore.client.message.model.PublicMessage;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 生活号消息数据库，每个用户一个库
* @ClassName: PublicSQLiteOpenHelper
 */
public class PublicSQLiteOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "PublicSQLiteOpenHelper";
    /**
     * Raising this value makes onUpgrade drop and recreate the message table, discarding every
     * stored message.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "public_platform_";

    private static PublicSQLiteOpenHelper instance;

    private Dao publicMessageDao = null;

    private PublicSQLiteOpenHelper(Context context, String dbName) {
        // The user id becomes part of the file name, e.g. id 123 gives public_platform_123.db, so
        // each user's messages live in a separate file.
        super(context, DATABASE_NAME + dbName + ".db", null, DATABASE_VERSION);
        if (TextUtils.isEmpty(dbName)) {
            LogCatUtil.error(TAG, "Init SQLiteOpenHelper, user id is empty");
        } else {
            LogCatUtil.debug(TAG, "Init SQLiteOpenHelper, DB_name: " + DATABASE_NAME + dbName + ".db");
        }
    }

    /**
     * Double-checked creation under the class lock; an empty user id throws
     * IllegalArgumentException instead of creating a helper, so callers have to catch it.
     */
    public static synchronized PublicSQLiteOpenHelper getHelper() {
        if (instance == null) {
            synchronized (PublicSQLiteOpenHelper.class) {
                if (instance == null) {
                	LogCatUtil.info(TAG, "getHelper: create new instance");
                    String userId = PublicServiceUtil.getUserId();
                    if (TextUtils.isEmpty(userId)) {
                        LogCatUtil.error(TAG, "cannot get SQLiteOpenHelper, user id is empty");
                        throw new IllegalArgumentException("userId must not be empty");
                    }
                    instance = new PublicSQLiteOpenHelper(AlipayApplication.getInstance().getApplicationContext(), userId);
                }
            }
        }
        return instance;
    }
    
    /**
     * Deletes all rows but keeps the table, creating the Dao first if needed; it takes the same
     * class lock as close and releaseDBHelper, so they cannot null the Dao mid-call.
     */
    public int clearTable() throws SQLException {
    	LogCatUtil.info(TAG, "DB clearTable");
    	synchronized (PublicSQLiteOpenHelper.class) {
    		int result = 0;
            if (publicMessageDao == null) {
                publicMessageDao = getDao(PublicMessage.class);
            }
            ConnectionSource connectionSource = publicMessageDao.getConnectionSource();
            result = TableUtils.clearTable(connectionSource, PublicMessage.class);
            LogCatUtil.info(TAG, "clearTable result = " + result);
            return result;
    	}
    }

    @Override
    public void close() {
        // Closes the database first, then clears the static instance and cached Dao so a later
        // getHelper builds a fresh helper instead of returning this closed one.
        super.close();
        LogCatUtil.info(TAG, "DB close");
        synchronized (PublicSQLiteOpenHelper.class) {
            if (instance != null) {
                instance = null;
            }
            publicMessageDao = null;
        }
    }

    public Dao getPublicMessageDao() throws SQLException {
        // Locks on the instance, not the class, so this only serializes with other calls of this
        // method.
        synchronized (this) {
            if (publicMessageDao == null) {
                publicMessageDao = getDao(PublicMessage.class);
            }
            return publicMessageDao;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    	LogCatUtil.info(TAG, "DB onCreate");
        try {
            TableUtils.createTable(connectionSource, PublicMessage.class);
        } catch (SQLException e) {
        	LogCatUtil.error(TAG, "Can't create database", e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        super.onDowngrade(database, oldVersion, newVersion);
        LogCatUtil.info(TAG, "DB onDowngrade, from OldVersion:"+oldVersion+" to NewVersion:"+newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    	LogCatUtil.info(TAG, "DB onUpgrade, from OldVersion:"+oldVersion+" to NewVersion:"+newVersion);
        try {
            // The true flag makes ORMLite ignore drop errors; any failure is only logged and
            // onCreate still runs to rebuild the table.
            TableUtils.dropTable(connectionSource, PublicMessage.class, true);
        } catch (SQLException e) {
        	LogCatUtil.error(TAG, "Can't drop databases", e);
        }
        onCreate(database, connectionSource);
    }
    
    
    
    public void releaseDBHelper(){
    	LogCatUtil.info(TAG, "DB releaseDBHelper");
    	synchronized (PublicSQLiteOpenHelper.class) {
            if (instance != null) {
                // Releases the OpenHelperManager reference before closing; close already clears
                // instance under the same reentrant lock, so the next assignment only repeats it.
                OpenHelperManager.releaseHelper();
                instance.close();
                instance = null;
            }
            publicMessageDao = null;
    	}
    }
}

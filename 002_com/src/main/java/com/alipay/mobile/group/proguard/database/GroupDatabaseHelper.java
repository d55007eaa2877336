package com.alipay.mobile.group.proguard.database;

import android.content.Context;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.db.table.GroupBox;
import com.alipay.mobile.socialcardwidget.utils.BaseHelperUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * One database per user, named "group_db_" plus the user id. For user id "123" the file is
 * "group_db_123".
 */
public class GroupDatabaseHelper extends OrmLiteSqliteOpenHelper {
	
	private static GroupDatabaseHelper instance;
	
	private GroupDatabaseHelper(Context context, String dbName) {
		// Schema version 1. Tables are created only in onCreate.
		super(context, dbName, null, 1);
	}
	
	/**
	 * The helper is bound to whichever user is current on the first call. It keeps the application
	 * context so no Activity is retained.
	 */
	public static synchronized GroupDatabaseHelper getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null) {
            synchronized (GroupDatabaseHelper.class) {
                if (instance == null) {
                    String dbName = "group_db_" + BaseHelperUtil.obtainUserId();
                    instance = new GroupDatabaseHelper(applicationContext, dbName);
                }
            }
        }
        return instance;
    }
	
	/**
	 * The next getInstance builds a helper for the user current at that time. The previous helper
	 * stays open, because GroupBoxManager's DAO still runs on it.
	 */
	public static synchronized void clearInstance(){
		instance = null;
	}

	@Override
	public Dao getDao(Class dateClass) throws SQLException {
		return super.getDao(dateClass);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			// A failure is logged and rethrown, so creation runs again on the next open.
			TableUtils.createTableIfNotExists(connectionSource, GroupBox.class);
		} catch (SQLException e) {
			LogCatLog.e("GroupDatabaseHelper", "exception",e);
			throw new android.database.SQLException("create table failed", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
	}

}

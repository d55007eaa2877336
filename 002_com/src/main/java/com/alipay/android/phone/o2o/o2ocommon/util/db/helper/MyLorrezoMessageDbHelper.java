/*
 * Opens the SQLite database "mykoubei_message.db" at schema version 2 through ORMLite, keeps one
 * table mapped from MyMessage and hands out a DAO for it. onCreate makes the table if it is
 * missing. An upgrade from any lower version drops and rebuilds that table, so stored messages are
 * lost. getMyMessageDao builds the DAO once and caches it in a field; if getDao throws, the error
 * is logged, null is returned, and the next call tries again.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.helper;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.android.phone.o2o.o2ocommon.util.db.bean.MyMessage;
import com.alipay.mobile.framework.AlipayApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.sql.SQLException;

/**
 * 口碑消息数据库帮助类
 */
public class MyLorrezoMessageDbHelper extends OrmLiteSqliteOpenHelper {

    private Dao myMessageDao = null;

	/**
	 * The application context is used and no cursor factory is given; raising the version number
	 * here makes existing installs run onUpgrade.
	 */
	public MyLorrezoMessageDbHelper() {
        super(AlipayApplication.getInstance().getApplicationContext(), "mykoubei_message.db", null, 2);
	}

	@Override
	public void onConfigure(SQLiteDatabase database) {
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {

		try {
			TableUtils.createTableIfNotExists(connectionSource, MyMessage.class);
		} catch (SQLException e) {
            O2OLog.getInstance().error("StackTrace", e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        O2OLog.getInstance().debug("onUpgrade", "" + ("" + oldVersion + " to " + newVersion));
        // Only a rise in version rebuilds the table; an equal or lower version leaves it
        // untouched.
        if (oldVersion < newVersion) {
            try {
                // With ignoreErrors set to true, a table that does not exist yet does not stop the
                // rebuild.
                TableUtils.dropTable(connectionSource, MyMessage.class, true);
				onCreate(database, connectionSource);
            } catch (SQLException e) {
                O2OLog.getInstance().error("onUpgrade", e);
            }
		}
	}

	@Override
	public void onOpen(SQLiteDatabase sqLiteDatabase) {
		super.onOpen(sqLiteDatabase);
	}

	@Override
	public void close() {
		super.close();
	}

    public Dao getMyMessageDao() throws SQLException {
        if (myMessageDao == null) {
            try {
                myMessageDao = getDao(MyMessage.class);
            } catch (Exception e) {
                O2OLog.getInstance().error("MyLorrezoMessageDbHelper", e);
            }
        }

        return myMessageDao;
    }

}

package com.alipay.mobile.splash;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Database helper which creates and upgrades the database and provides the
 * DAOs for the app.
 * 
 */
public class WelcomeDataHelper extends SqlcryptoOrmLiteSqliteOpenHelper
{

	/**
	 * Name of the database file for our application.
	 */
	public static final String DATABASE_NAME = "AdSpace.db";

	/**
	 * Any time you make changes to your database objects, you may have to
	 * increase the database version.
	 */
	private static final int DATABASE_VERSION = 2;

	/**
	 * the shared helper instance
	 */
	private static WelcomeDataHelper mDataHelper = null;

	public WelcomeDataHelper(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static WelcomeDataHelper getInstance(Context context)
	{
		synchronized (WelcomeDataHelper.class)
		{
			if (mDataHelper == null)
			{
				mDataHelper = new WelcomeDataHelper(context);
			}
			return mDataHelper;
		}
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
	{
		try
		{
			/**
			 * creates the data table in onCreate which gets called the first
			 * time the db is used
			 */
			TableUtils.createTable(this.connectionSource, SpaceObjectInfoModel.class);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
        }
	}

	@Override
	public void close()
	{
		mDataHelper = null;
		super.close();
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
            int newVersion) {
        if (newVersion != oldVersion) {
            // 先全部删除重新创建
            try {
                TableUtils.dropTable(connectionSource, SpaceObjectInfoModel.class, true);
                onCreate(database, connectionSource);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public Dao getSpaceObjectModelDao() {
        try {
            return getDao(SpaceObjectInfoModel.class);
        } catch (SQLException e) {
        }
        return null;
    }

    @Override
    protected void onConfigure(SQLiteDatabase db) {
    }

}

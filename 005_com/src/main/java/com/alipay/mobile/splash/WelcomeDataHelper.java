/*
 * Keeps one ORMLite table for SpaceObjectInfoModel in a SQLite database file, shared through a
 * lazily created process-wide helper. Callers get the helper from getInstance and then a DAO from
 * getSpaceObjectModelDao. The table is created when the database is first made, and dropped and
 * rebuilt when the version number changes.
 */
package com.alipay.mobile.splash;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class WelcomeDataHelper extends SqlcryptoOrmLiteSqliteOpenHelper{
    public static final String DATABASE_NAME = "AdSpace.db";
    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 1;
    
    /**
     * Shared instance; close clears it so the next getInstance builds a new helper.
     */
    private static WelcomeDataHelper mDataHelper;

    public WelcomeDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
    public static WelcomeDataHelper getInstance(Context context) {
        synchronized (WelcomeDataHelper.class) {
            // The check runs under the class lock so concurrent callers get one helper; once it
            // exists, the context passed on later calls is ignored.
            if (mDataHelper == null) {
                mDataHelper =  new WelcomeDataHelper(context);
            }
            return mDataHelper;
        }
    }

    @Override
    public void close() {
        mDataHelper = null;
        super.close();
    }
    
    // ------ model Dao --------------------------------------------------------------

    public Dao<SpaceObjectInfoModel, String> getSpaceObjectModelDao() {
        // Stays null if ORMLite cannot build the DAO, so callers must check before use.
        Dao<SpaceObjectInfoModel, String> objectDao = null;
        try {
            objectDao = getDao(SpaceObjectInfoModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return objectDao;
    }
    
    @Override
    protected void onConfigure(SQLiteDatabase db) {
        
    }
    
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(this.connectionSource, SpaceObjectInfoModel.class);
            
        } catch (Exception e) {
            // Wrapping the failure makes opening the database fail instead of continuing without
            // the table.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (newVersion != oldVersion) {
            try {
                // Dropping with errors ignored and then recreating discards every stored row
                // whenever the version differs.
                TableUtils.dropTable(connectionSource, SpaceObjectInfoModel.class, true);
                onCreate(db, connectionSource);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

    }
    
}

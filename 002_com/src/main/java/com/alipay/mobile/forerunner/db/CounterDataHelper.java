package com.alipay.mobile.forerunner.db;

import android.content.Context;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.forerunner.db.info.CountInfo;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class CounterDataHelper extends SqlcryptoOrmLiteSqliteOpenHelper {

    public static final String DATABASE_NAME = "ForerunnerCount.db";
    /**
     * Raising this runs onUpgrade, which drops the count table and every stored count.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * The single shared instance of this helper
     */
    private static CounterDataHelper mDataHelper;

    /**
     * @param context context to use to open or create the database
     */
    public CounterDataHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Retrieves the reference to a multi-thread safe Singleton instance of this class
     *
     * @param context context to use to open or create the database
     *
     * @return the single instance of this class
     */
    public static CounterDataHelper getInstance(Context context) {

        // The class lock makes concurrent first callers share one helper.
        synchronized (CounterDataHelper.class) {

            if (null == mDataHelper) {
                mDataHelper = new CounterDataHelper(context);
            }
            return mDataHelper;
        }
    }

    /**
     * @see com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper#close()
     */
    @Override
    public void close() {
        // Clearing the singleton makes the next getInstance build a fresh helper after close.
        mDataHelper = null;
        super.close();
    }

    /**
     * Returns null if the DAO cannot be created.
     */
    public Dao getCounterModelDao() {
        Dao countModelDao = null;
        try {
            countModelDao = getDao(CountInfo.class);
        } catch (SQLException e) {
        }
        return countModelDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // uses the helper's own connection source rather than the passed one
            TableUtils.createTable(this.connectionSource, CountInfo.class);
        } catch (Exception e) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        // Any version change drops and recreates the CountInfo table, so counts are not migrated.
        if (newVersion != oldVersion) {
            try {
                TableUtils.dropTable(connectionSource, CountInfo.class, true);
                onCreate(db, connectionSource);
            } catch (Exception e) {
            }
        }
    }
}

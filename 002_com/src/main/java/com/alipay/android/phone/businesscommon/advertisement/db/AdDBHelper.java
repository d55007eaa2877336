/*
 * Opens the ad SQLite database through ORMLite with a single space-info table. The DAO is fetched
 * lazily and dropped on close. Upgrading from any older version drops and recreates the table
 * instead of migrating rows, marks the executor's initialization as failed, and queues a
 * DbUpgradeTask on the ordered executor.
 */
package com.alipay.android.phone.businesscommon.advertisement.db;

import android.content.Context;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public final class AdDBHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME    = "alipayclient_ad.db";
    /**
     * Raising this number makes onUpgrade drop the table, so every stored row is lost on devices
     * with the older file.
     */
    private static final int    DATABASE_VERSION = 6;

    private Dao                 spaceInfoDao     = null;
    public AdDBHelper(Context content){
        super(content, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Stays null if getDao throws, and the fetch is retried on the next call.
     */
    public final Dao getSpaceInfoDao() {
        if (spaceInfoDao == null) {
            try {
                spaceInfoDao = getDao(SpaceInfoTable.class);
            } catch (SQLException e) {
                AdLog.logException(e);
            }
        }
        return spaceInfoDao;
    }
    /**
     * Clearing the DAO makes the next getSpaceInfoDao fetch a fresh one bound to the reopened
     * helper.
     */
    @Override
    public final void close() {
        super.close();
        spaceInfoDao = null;
        try {
            getConnectionSource().close();
        } catch (SQLException e) {
            logger.error("", e);
        }
    }

    @Override
    public final void onConfigure(SQLiteDatabase db) {
    }

    @Override
    public final void onCreate(SQLiteDatabase sqlitedatabase, ConnectionSource connectionsource) {
        try {
            AdLog.logInfo("ad db onCreate");

            TableUtils.createTable(connectionSource, SpaceInfoTable.class);
        } catch (SQLException exception) {
            AdLog.logWarnStack(exception);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion,
                                int newVersion) {
        // Only oldVersion is compared against the constant; newVersion is not used.
        if (oldVersion < DATABASE_VERSION) {
            AdLog.logInfo("ad db onUpgrade start");
            AdExecutorService.getInstance();
            AdExecutorService.markInitFailed();
            try {
                // Drops with errors ignored, so a missing table does not stop the recreation
                // below.
                TableUtils.dropTable(cs, SpaceInfoTable.class, true);
                onCreate(db, cs);
            } catch (SQLException e) {
                AdLog.logException(e);
            }
            AdExecutorService.getInstance().submitOrdered(new DbUpgradeTask(this));
        }
    }
}

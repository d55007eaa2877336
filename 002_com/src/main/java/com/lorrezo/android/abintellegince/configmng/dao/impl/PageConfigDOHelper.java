/*
 * Opens the local SQLite database that stores page configurations through ORMLite, and hands out
 * one shared helper and its cached DAO for the PageConfigDO table. The table is created when the
 * database is first made and is rebuilt on a version change. Callers obtain the helper with
 * getHelper, then the DAO with getPageConfigDao.
 */
package com.lorrezo.android.abintellegince.configmng.dao.impl;

import android.content.Context;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorrezo.android.abintellegince.model.PageConfigDO;

import java.sql.SQLException;

public class PageConfigDOHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "PageConfigDOHelper";
    private Dao pageConfigDao;
    private static PageConfigDOHelper instance;

    private static final String DB_NAME ="page_router_config";
    /**
     * Raising DB_VERSION triggers onUpgrade, which drops and recreates the table, so every stored
     * configuration is lost.
     */
    private static final int DB_VERSION = 3;

    private PageConfigDOHelper(Context context){
        super(context,DB_NAME,null, DB_VERSION);
    }

    /**
     * The first Context passed wins; later calls return the same instance whatever context they
     * pass.
     */
    public static synchronized PageConfigDOHelper getHelper(Context context) {
        if(instance==null){
            synchronized (PageConfigDOHelper.class){
                if(instance==null){
                    instance = new PageConfigDOHelper(context);
                }
            }
        }
        return instance;
    }


    @Override
    public void onConfigure(SQLiteDatabase db) {
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Failures here are only logged, so the database can open without the table.
            TableUtils.createTableIfNotExists(connectionSource,PageConfigDO.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource,PageConfigDO.class,true);
            onCreate(database,connectionSource);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG,e);
        }
    }
    @Override
    public void close(){
        super.close();
        // Clearing the cached DAO makes the next getPageConfigDao call fetch a fresh one after a
        // reopen.
        pageConfigDao =null;
    }

    public Dao getPageConfigDao() throws SQLException {
        if(pageConfigDao==null){
            pageConfigDao = this.getDao(PageConfigDO.class);
        }
        return pageConfigDao;
    }
}

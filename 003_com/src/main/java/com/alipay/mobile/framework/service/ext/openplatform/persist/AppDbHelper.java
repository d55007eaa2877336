package com.alipay.mobile.framework.service.ext.openplatform.persist;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.FastLoginAppEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.RecentListEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageInfoEntity;
import com.alipay.mobile.framework.service.ext.openplatform.domain.StageViewEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The open platform's database (open_platform_apps.db): apps, fast-login apps, stage views, stage
 * infos and recent lists, one table each, reached through ORMLite DAOs.
 */
public class AppDbHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "AppDbHelper";
    private static final String DB_NAME = "open_platform_apps.db";
    private static final int DB_VERSION = 1;

    private static AppDbHelper dbHelper;

    public static synchronized AppDbHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = new AppDbHelper(LauncherApplicationAgent.getInstance().getApplicationContext());
        }
        return dbHelper;
    }

    private AppDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        createTables(connectionSource);
    }

    private void createTables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AppEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, FastLoginAppEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, StageViewEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, StageInfoEntity.class);
            TableUtils.createTableIfNotExists(connectionSource, RecentListEntity.class);
        } catch (SQLException e) {
            LoggerFactory.getTraceLogger().error(TAG, e);
        }
    }

    public Dao<AppEntity, Integer> getAppEntityDao() throws SQLException {
        return getDao(AppEntity.class);
    }

    public Dao<FastLoginAppEntity, String> getFastLoginAppEntityDao() throws SQLException {
        return getDao(FastLoginAppEntity.class);
    }

    public Dao<StageViewEntity, Integer> getStageViewEntityDao() throws SQLException {
        return getDao(StageViewEntity.class);
    }

    public Dao<StageInfoEntity, Integer> getStageInfoEntityDao() throws SQLException {
        return getDao(StageInfoEntity.class);
    }

    public Dao<RecentListEntity, Integer> getRecentListEntityDao() throws SQLException {
        return getDao(RecentListEntity.class);
    }
}

/*
 * Keeps one shared ORMLite open helper for the mist.db SQLite file, which holds a single table of
 * TemplateInfo rows. The schema version is derived once, when the class loads, from the app's
 * versionName, so a change of app version reaches onUpgrade, which drops and recreates the table
 * and discards the stored templates. getInstance lazily builds the helper from the application
 * context. close clears both the shared instance and the cached DAO, so the next getInstance opens
 * a fresh helper and getTemplateDao fetches a new DAO.
 */
package com.lorrezo.android.mist.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.framework.AlipayApplication;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.util.KbdLog;

import java.sql.SQLException;

public class MistDbHelper extends OrmLiteSqliteOpenHelper {
    private static int              dbVersion = 1;

    private static volatile MistDbHelper instance;

    private Dao                     templateDao;

    static {
        dbVersion = computeDbVersion();
    }

    /**
     * Packs major.minor.patch as major*10000+minor*100+patch, so "10.1.2" gives 100102. Any
     * failure inside the try, such as fewer than three parts or a non-numeric part, is logged and
     * leaves the result at 1. The context lookup sits outside the try, so the core config must be
     * set up before this class is first touched.
     */
    private static int computeDbVersion() {
        int clientVersion = 1;
        PackageManager pm;
        Context context;
        String pckName;

        context = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext();

        try {
            pm = context.getPackageManager();
            pckName = context.getPackageName();
            PackageInfo packInfo = pm.getPackageInfo(pckName, 0);
            String[] version = packInfo.versionName.split("\\.");
            clientVersion = Integer.parseInt(version[0]) * 10000 + Integer.parseInt(version[1])
                            * 100 + Integer.parseInt(version[2]);
        } catch (Throwable t) {
            KbdLog.e("clientVersionToDBVersion fail.", t);
        }

        return clientVersion;

    }

    private MistDbHelper(Context context) {
        super(context, "mist.db", null, dbVersion);
        templateDao = null;
        KbdLog.d("MistDbHelper sDbVersion:" + dbVersion);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built helper visible to other
     * threads without taking the lock on every call.
     */
    public static MistDbHelper getInstance() {
        if (instance == null) {
            synchronized (MistDbHelper.class) {
                if (instance == null) {
                    instance = new MistDbHelper(AlipayApplication.getInstance()
                        .getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        instance = null;
        templateDao = null;
        super.close();
    }

    public Dao getTemplateDao() throws SQLException {
        if (templateDao == null) {
            templateDao = getDao(TemplateInfo.class);
        }
        return templateDao;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase,
                         ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, TemplateInfo.class);
            KbdLog.d("MistDbHelper onCreate:" + dbVersion);
        } catch (SQLException e) {
            KbdLog.e("MistDbHelper", e);
        }
    }

    /**
     * Overriding the platform default, which throws, makes opening with a lower version only log;
     * the existing table is left as it is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        KbdLog.e("MistDbHelper: downgrade db from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          ConnectionSource connectionSource, int oldVersion, int newVersion) {
        KbdLog.d("MistDbHelper.onUpgrade from " + oldVersion + " to " + newVersion);
        if (newVersion != oldVersion) {
            try {
                // drop table
                TableUtils.dropTable(connectionSource, TemplateInfo.class, true);
                onCreate(sqLiteDatabase, connectionSource);
            } catch (SQLException e) {
                KbdLog.e("MistDbHelper", e);
            }
        }
    }
}

/*
 * Opens and creates the kcart SQLite database through OrmLite. The file name is "kcart", then the
 * given suffix, then ".db", and the schema version is fixed at 1. On first creation it builds the
 * Variable table and seeds it with one row per key of Constants.configMap. The Variable DAO is
 * fetched lazily and cached until close() clears it, so a later call fetches it again.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.content.Context;

import android.database.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

public class KcartStorage$KcartDBOpenHelper extends OrmLiteSqliteOpenHelper {

    final KcartStorage storage;

    public KcartStorage$KcartDBOpenHelper(KcartStorage storage, Context paramContext, String paramString) {
        // The suffix fills the %s in DATABASE_NAME, so "123" gives "kcart123.db".
        super(paramContext, String.format(DATABASE_NAME, paramString), null, 1);
        this.storage = storage;
    }

    private static final String DB_NAME = "kcart";

    private static final String DATABASE_NAME = DB_NAME + "%s.db";

    private static final int DATABASE_VERSION = 1;

    private Dao variableDao = null;

    @Override
    public void close() {
        // The helper is closed first, and then the cached DAO is dropped so the next
        // getVariableDao obtains a new one.
        super.close();
        variableDao = null;
    }

    public Dao getVariableDao() {
        // If getDao throws, the error is logged and null is returned, and the next call tries
        // again.
        if (this.variableDao == null) {
            Class<?> localClass = KcartStorage$Variable.class;
            try {
                this.variableDao = getDao(localClass);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("KcartStorage", "[getDao] " + e.getMessage());
            }
        }
        return this.variableDao;
    }

    @Override
    protected void onConfigure(SQLiteDatabase paramSqLiteDatabase) {

    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            Class<?> clazz = KcartStorage$Variable.class;
            TableUtils.createTable(connectionSource, clazz);

            // one row per configured variable name
            KcartStorage$Variable variable = new KcartStorage$Variable();
            Dao dao = this.getVariableDao();
            // A single Variable object is reused for every row, with only its name changing before
            // each create. An exception stops the remaining inserts and is logged, but the table
            // already created is kept.
            for(String key: Constants.configMap.keySet()) {
                variable.name = key;
                dao.create(variable);
            }
        } catch (Throwable tr) {
            LoggerFactory.getTraceLogger().error("KcartStorage", "[onCreate] " + tr.getMessage());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {

    }
}

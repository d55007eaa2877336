package com.alipay.mobile.personalbase.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.sqlcrypto.DatabaseErrorHandler;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.CloseableWrappedIterable;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社交数据库helper基类
 * One database file per user. Tables are made when a DAO for them is first asked for, so one data
 * class can back several tables (one per session, for example); onTableCreated reports each new
 * table. The database is Android's SQLite, opened through the sqlcrypto API the subclasses use.
 */
public abstract class EncryptOrmliteSqliteOpenHelper {

    private static final String TAG = "pb";

    /** Set to the user id whose database was rebuilt after a downgrade; the home page toasts once and clears it. */
    public static String sDownGradeUserIdFlag;

    private final String userId;
    private final SQLiteOpenHelper openHelper;
    private final AndroidConnectionSource connectionSource;
    private final HashMap<String, Dao> daoCache = new HashMap<String, Dao>();
    private SQLiteDatabase database;

    public EncryptOrmliteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion, String userId) {
        this(context, databaseName, factory, databaseVersion, userId, null);
    }

    public EncryptOrmliteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion, String userId, final DatabaseErrorHandler errorHandler) {
        this.userId = userId;
        android.database.DatabaseErrorHandler androidHandler = null;
        if (errorHandler != null) {
            androidHandler = new android.database.DatabaseErrorHandler() {
                @Override
                public void onCorruption(android.database.sqlite.SQLiteDatabase db) {
                    errorHandler.onCorruption(wrap(db));
                }
            };
        }
        this.openHelper = new SQLiteOpenHelper(context, databaseName, factory, databaseVersion, androidHandler) {
            @Override
            public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
                EncryptOrmliteSqliteOpenHelper.this.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                EncryptOrmliteSqliteOpenHelper.this.onCreate(wrap(db), new AndroidConnectionSource(db));
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                EncryptOrmliteSqliteOpenHelper.this.onUpgrade(wrap(db), new AndroidConnectionSource(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                EncryptOrmliteSqliteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                EncryptOrmliteSqliteOpenHelper.this.onOpen(wrap(db));
            }
        };
        this.connectionSource = new AndroidConnectionSource(openHelper);
    }

    private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
        if (database == null || database.getAndroidDatabase() != db) {
            database = new SQLiteDatabase(db);
        }
        return database;
    }

    public SQLiteDatabase getWritableDatabase() {
        return wrap(openHelper.getWritableDatabase());
    }

    public SQLiteDatabase getReadableDatabase() {
        return wrap(openHelper.getReadableDatabase());
    }

    public ConnectionSource getConnectionSource() {
        return connectionSource;
    }

    public String getUserIdFromDbHelper() {
        return userId;
    }

    /** The key of the database file; the Android database is not encrypted, so there is none. */
    public String getPassword() {
        return null;
    }

    /**
     * The DAO of the table tableName holding rows of dataClass; the table is made on first use.
     * Null if the DAO or the table cannot be made (logged).
     */
    public Dao getDbDao(Class dataClass, String tableName) {
        synchronized (daoCache) {
            Dao dao = daoCache.get(tableName);
            if (dao != null) {
                return dao;
            }
            try {
                // Field configs named for this table, so that an index is named for the table
                // (e.g. mobile_record_phoneNo_idx) and a second table of the class gets its own.
                List<DatabaseFieldConfig> fields = new ArrayList<DatabaseFieldConfig>();
                for (Class c = dataClass; c != null; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        DatabaseFieldConfig fieldConfig = DatabaseFieldConfig.fromField(connectionSource.getDatabaseType(), tableName, field);
                        if (fieldConfig != null) {
                            fields.add(fieldConfig);
                        }
                    }
                }
                DatabaseTableConfig config = new DatabaseTableConfig(dataClass, tableName, fields);
                dao = MultiInstancesDaoManager.createDao(connectionSource, config);
                if (dao == null) {
                    dao = new SocialCustomDaoImpl(connectionSource, config);
                }
                if (!isTableExists(tableName)) {
                    List<String> statements = MultiInstancesDaoManager.getCreateTableStatements(dao, connectionSource, config);
                    SQLiteDatabase db = getWritableDatabase();
                    for (String statement : statements) {
                        db.execSQL(statement);
                    }
                    onTableCreated(tableName);
                }
                daoCache.put(tableName, dao);
                return dao;
            } catch (Exception e) {
                SocialLogger.error(TAG, e);
                return null;
            }
        }
    }

    private boolean isTableExists(String tableName) {
        Cursor cursor = null;
        try {
            cursor = getWritableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
            return cursor.moveToFirst();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void closeIterable(CloseableWrappedIterable iterable) {
        if (iterable == null) {
            return;
        }
        try {
            iterable.close();
        } catch (Exception e) {
            SocialLogger.error(TAG, e);
        }
    }

    public void close() {
        synchronized (daoCache) {
            daoCache.clear();
        }
        connectionSource.close();
        openHelper.close();
    }

    protected void onConfigure(SQLiteDatabase db) {
    }

    /** Tables are made on demand by getDbDao, so nothing is made here. */
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
    }

    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        SocialLogger.info(TAG, getUserIdFromDbHelper() + " onUpgrade from " + oldVersion + " to " + newVersion);
    }

    /**
     * A database written by a newer version: its tables are dropped so they are made anew, and the
     * user is flagged for the home page's notice.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SocialLogger.info(TAG, getUserIdFromDbHelper() + " onDowngrade from " + oldVersion + " to " + newVersion);
        List<String> tables = new ArrayList<String>();
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name<>'android_metadata'", null);
        try {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS '" + table + "'");
        }
        synchronized (daoCache) {
            daoCache.clear();
        }
        sDownGradeUserIdFlag = userId;
    }

    public void onOpen(SQLiteDatabase db) {
    }

    /** Called once for each table that getDbDao has just made. */
    protected void onTableCreated(String tableName) {
    }
}

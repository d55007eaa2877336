/*
 * Stand-in for OrmLite's open helper as the app builds it on the encrypted SQLite library (that build
 * of OrmLite, and the native library under it, are of another maker and not served here): the same
 * helper, but its callbacks and databases are the encrypted library's SQLiteDatabase. It hands on to
 * Android's SQLiteOpenHelper and OrmLite's AndroidConnectionSource, so the data is stored as plain,
 * unencrypted SQLite. Only the members the project calls.
 */
package com.j256.ormlite.android.apptools;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;

public abstract class SqlcryptoOrmLiteSqliteOpenHelper {

    private final SQLiteOpenHelper openHelper;
    protected final AndroidConnectionSource connectionSource;
    private SQLiteDatabase database;

    public SqlcryptoOrmLiteSqliteOpenHelper(Context context, String databaseName, CursorFactory factory, int databaseVersion) {
        this.openHelper = new SQLiteOpenHelper(context, databaseName, factory, databaseVersion) {
            @Override
            public void onConfigure(android.database.sqlite.SQLiteDatabase db) {
                SqlcryptoOrmLiteSqliteOpenHelper.this.onConfigure(wrap(db));
            }

            @Override
            public void onCreate(android.database.sqlite.SQLiteDatabase db) {
                DatabaseConnection conn = saveSpecialConnection(db);
                try {
                    SqlcryptoOrmLiteSqliteOpenHelper.this.onCreate(wrap(db), connectionSource);
                } finally {
                    clearSpecialConnection(conn);
                }
            }

            @Override
            public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                DatabaseConnection conn = saveSpecialConnection(db);
                try {
                    SqlcryptoOrmLiteSqliteOpenHelper.this.onUpgrade(wrap(db), connectionSource, oldVersion, newVersion);
                } finally {
                    clearSpecialConnection(conn);
                }
            }

            @Override
            public void onDowngrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
                SqlcryptoOrmLiteSqliteOpenHelper.this.onDowngrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(android.database.sqlite.SQLiteDatabase db) {
                SqlcryptoOrmLiteSqliteOpenHelper.this.onOpen(wrap(db));
            }
        };
        this.connectionSource = new AndroidConnectionSource(openHelper);
    }

    /**
     * While the open helper creates or upgrades, the connection source hands out the database being
     * opened, as OrmLite's own helper does, so the callbacks' DAOs don't open it a second time.
     * Returns the connection to clear afterwards, or null if one was already saved.
     */
    private DatabaseConnection saveSpecialConnection(android.database.sqlite.SQLiteDatabase db) {
        if (connectionSource.getSpecialConnection() != null) {
            return null;
        }
        DatabaseConnection conn = new AndroidDatabaseConnection(db, true);
        try {
            connectionSource.saveSpecialConnection(conn);
        } catch (SQLException e) {
            throw new IllegalStateException("Could not save special connection", e);
        }
        return conn;
    }

    private void clearSpecialConnection(DatabaseConnection conn) {
        if (conn != null) {
            connectionSource.clearSpecialConnection(conn);
        }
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

    /** The key of the encrypted database file; the Android database is not encrypted, so it is not used. */
    public void setPassword(String password) {
    }

    public void setWriteAheadLoggingEnabled(boolean enabled) {
        openHelper.setWriteAheadLoggingEnabled(enabled);
    }

    public ConnectionSource getConnectionSource() {
        return connectionSource;
    }

    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        return DaoManager.createDao(connectionSource, clazz);
    }

    public boolean isOpen() {
        return connectionSource.isOpen();
    }

    public void close() {
        connectionSource.close();
        openHelper.close();
    }

    protected void onConfigure(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion);

    /** As Android's open helper: a database written by a newer version is refused. */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        throw new SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SQLiteDatabase db) {
    }
}

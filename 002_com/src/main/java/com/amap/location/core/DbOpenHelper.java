/*
 * SQLiteOpenHelper for one schema at version 1: creating the database calls the schema's
 * createTable, and upgrades do nothing. Its two static flags are shared state that
 * ExternalDbContext reads and writes to decide whether databases go to an external directory.
 */
package com.amap.location.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DbOpenHelper extends SQLiteOpenHelper {
    static boolean externalEnabled = true;
    static boolean externalChecked = false;
    private TableSchema schema;

    public DbOpenHelper(Context context, String s, TableSchema tableschema) {
        super(context, s, null, 1);
        schema = tableschema;
    }

    public final void onCreate(SQLiteDatabase sqlitedatabase) {
        schema.createTable(sqlitedatabase);
    }

    public final void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {
    }
}

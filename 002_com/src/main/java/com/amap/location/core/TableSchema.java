/*
 * Contract for a SQLite table: its name, and a method that creates it on a given database.
 */
package com.amap.location.core;

import android.database.sqlite.SQLiteDatabase;

public interface TableSchema {
    String getTableName();

    void createTable(SQLiteDatabase sQLiteDatabase);
}

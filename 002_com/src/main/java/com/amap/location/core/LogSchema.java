package com.amap.location.core;

import android.database.sqlite.SQLiteDatabase;

/**
 * The location core's database, shared by LogStore and InfoStore through DbManager.getInstance: one
 * table of configs (a1 the encoded channel ... a6 the enabled flag, as ConfigInfo queries them) and
 * one table per record class (b1 the key, b2 the id, then count, mode and the encoded signature).
 */
public class LogSchema implements TableSchema {
    private static final String DB_NAME = "location_core.db";

    public LogSchema() {
    }

    @Override
    public String getTableName() {
        return DB_NAME;
    }

    @Override
    public void createTable(SQLiteDatabase sQLiteDatabase) {
        try {
            sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "a1 TEXT, a2 TEXT, a3 TEXT, a4 TEXT, a5 TEXT, a6 INTEGER, a7 TEXT)");
            String[] recordTables = new String[]{"b", "c", "d"};
            for (String table : recordTables) {
                sQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "b1 TEXT, b2 INTEGER, b3 INTEGER, b4 INTEGER, b5 TEXT)");
            }
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "db", "ct");
        }
    }
}

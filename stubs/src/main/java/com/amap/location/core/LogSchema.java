// Stand-in for the map SDK's database schema (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the database's name, and the tables made
// when it is created. DbManager finds a class's table through its Table annotation; no class in the
// tree carries one, so no table is made here.
package com.amap.location.core;

import android.database.sqlite.SQLiteDatabase;

public final class LogSchema implements TableSchema {

    public LogSchema() {
    }

    @Override
    public String getTableName() {
        return "amap_location_core.db";
    }

    @Override
    public void createTable(SQLiteDatabase database) {
    }
}

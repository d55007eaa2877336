/*
 * Creates a per-user heat table, if it does not exist yet, and records the table name on the
 * owning UseHeatDb.
 */
package com.alipay.android.phone.globalsearch.heat;

final class HeatTableCreator implements Runnable
{
    final String userKey;
    final UseHeatDb owner;

    HeatTableCreator(UseHeatDb db, String userKey) {
        super();
        this.owner = db;
        this.userKey = userKey;
    }

    @Override
    public final void run() {
        // The name is stored on the owner first and then read back into the statement; userKey
        // "42" yields "user_heat_42".
        this.owner.tableName = "user_heat_" + this.userKey;
        StringBuilder sql = new StringBuilder();
        // "if not exists" turns a repeated run into a no-op once the table is there.
        sql.append("create table if not exists ").append(this.owner.tableName).append(" ( ");
        UseHeatDb.appendColumns(sql);
        sql.append(" ); ");
        this.owner.getWritableDatabase().execSQL(sql.toString());
    }
}

/*
 * Points its UseHeatHelper at a per-suffix table, user_heat_ followed by the suffix, and creates
 * that table with four columns if it is missing. The helper's tableName is set before the SQL
 * runs, so it holds the new name even if creation fails. Because of "if not exists", a repeated
 * run leaves an existing table and its rows untouched.
 */
package com.alipay.android.phone.globalsearch.storage;

final class CreateHeatTableTask implements Runnable {
    final String suffix;
    final UseHeatHelper owner;

    CreateHeatTableTask(UseHeatHelper owner, String str) {
        this.owner = owner;
        this.suffix = str;
    }

    @Override
    public final void run() {
        // For example, the suffix abc gives the table name user_heat_abc.
        this.owner.tableName = "user_heat_" + this.suffix;
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ");
        sb.append(this.owner.tableName);
        sb.append(" ( ");
        sb.append("tableHash INTEGER,");
        sb.append("userPkey TEXT,");
        sb.append("heatCount INTEGER,");
        sb.append("lastTime TEXT");
        sb.append(" ); ");
        this.owner.getWritableDatabase().execSQL(sb.toString());
    }
}

/*
 * Counts uses of one user key under one table hash in the heat table. run reads the stored
 * heatCount for that pair and adds one, then updates the row with the new count and the current
 * time. When no row exists, it inserts one with count 1. The user key is bound as a parameter,
 * while the hash, count and time are formatted into the SQL text.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.database.Cursor;

import com.alipay.android.phone.globalsearch.model.HeatRecord;

final class RecordHeatTask implements Runnable {
    final UseHeatHelper helper;
    final int tableHash;
    final String userKey;

    RecordHeatTask(UseHeatHelper helper, int tableHash, String userKey) {
        this.helper = helper;
        this.tableHash = tableHash;
        this.userKey = userKey;
    }

    @Override
    public final void run() {
        // The HeatRecord only carries the values into the SQL below.
        HeatRecord heat = new HeatRecord();
        heat.tableHash = this.tableHash;
        heat.userKey = this.userKey;
        heat.lastTime = System.currentTimeMillis();
        // Starting at 1 means that when no row is found, the insert branch is taken.
        heat.heatCount = 1;
        String sql = String.format("select heatCount from %s where tableHash=%d and userPkey=?", new Object[]{this.helper.tableName, Integer.valueOf(this.tableHash)});
        Cursor cursor = this.helper.getReadableDatabase().rawQuery(sql, new String[]{this.userKey});
        if (cursor != null) {
            try {
                // Only the first matching row is read; for example, a stored 4 becomes 5 and goes
                // to the update.
                if (cursor.moveToNext()) {
                    heat.heatCount = cursor.getInt(0) + 1;
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        // An existing row is updated, otherwise a new one is inserted
        if (heat.heatCount > 1) {
            StringBuilder update = new StringBuilder();
            update.append("update %s set heatCount=%d,lastTime='%s'").append(" where  tableHash=%d and userPkey=?");
            // lastTime is written as the quoted text of the millisecond value.
            sql = String.format(update.toString(), new Object[]{this.helper.tableName, Integer.valueOf(heat.heatCount), String.valueOf(heat.lastTime), Integer.valueOf(heat.tableHash)});
            this.helper.getWritableDatabase().execSQL(sql, new Object[]{heat.userKey});
            return;
        }
        StringBuffer insert = new StringBuffer();
        insert.append("insert into %s").append(" (tableHash,userPkey,heatCount,lastTime) ").append(" values (%d,?,%d,'%s')");
        sql = String.format(insert.toString(), new Object[]{this.helper.tableName, Integer.valueOf(heat.tableHash), Integer.valueOf(heat.heatCount), String.valueOf(heat.lastTime)});
        this.helper.getWritableDatabase().execSQL(sql, new Object[]{heat.userKey});
    }
}

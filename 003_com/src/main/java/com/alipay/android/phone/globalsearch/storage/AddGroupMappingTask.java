/*
 * Records, once per pair, that a table key plus sub key belongs to an index key, storing both
 * sides as hashes in the group map table. run hashes the index key alone and the table and sub
 * keys together, then counts rows holding that pair. It inserts a new row only when that count is
 * zero, so repeated calls leave a single row. The table name comes from helper.tableName, which
 * CreateGroupMapTableTask sets.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.database.Cursor;

import com.alibaba.android.babylon.search.SearchImpl;

final class AddGroupMappingTask implements Runnable {
    final GroupMapHelper helper;
    final String indexKey;
    final SearchImpl searcher;
    final String subKey;
    final String tableKey;

    AddGroupMappingTask(GroupMapHelper helper, SearchImpl searcher, String indexKey, String tableKey, String subKey) {
        this.helper = helper;
        this.searcher = searcher;
        this.indexKey = indexKey;
        this.tableKey = tableKey;
        this.subKey = subKey;
    }

    @Override
    public final void run() {
        int indexHash = this.searcher.hashStringArray(new String[]{this.indexKey}, 0);
        // The table hash covers tableKey and subKey together, so one table key under two sub keys
        // is stored as two separate mappings.
        int tableHash = this.searcher.hashStringArray(new String[]{this.tableKey, this.subKey}, 0);
        String sql = String.format("select count(1) from %s where tableHash=%d and indexHash=%d", new Object[]{this.helper.tableName, Integer.valueOf(tableHash), Integer.valueOf(indexHash)});
        Cursor cursor = this.helper.getReadableDatabase().rawQuery(sql, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Mapping already stored
                    if (cursor.getInt(0) > 0) {
                        // Returning inside the try still runs the finally, so the cursor is closed
                        // before the insert is skipped.
                        return;
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        // Reached when the cursor was null or the count was zero.
        sql = String.format("insert into %s (tableHash, indexHash) values (%d,%d)", new Object[]{this.helper.tableName, Integer.valueOf(tableHash), Integer.valueOf(indexHash)});
        this.helper.getWritableDatabase().execSQL(sql);
    }
}

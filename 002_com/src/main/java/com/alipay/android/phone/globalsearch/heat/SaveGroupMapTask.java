/*
 * Runs on the IO thread for GroupMapDb.saveGroupMap. It stores one (tableHash, indexHash) pair
 * unless an equal pair already exists, so repeated saves of the same group, key and value add no
 * rows.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.android.babylon.search.SearchImpl;

final class SaveGroupMapTask implements Runnable {
    final GroupMapDb owner;
    final SearchImpl searchImpl;
    final String groupName;
    final String argKey;
    final String argValue;

    SaveGroupMapTask(final GroupMapDb owner, SearchImpl searchImpl, String groupName, String argKey, String argValue) {
        this.owner = owner;
        this.searchImpl = searchImpl;
        this.groupName = groupName;
        this.argKey = argKey;
        this.argValue = argValue;
    }

    @Override
    public void run() {
        // Both hashes come from searchImpl.hashStringArray. The index hash is built from the group
        // name alone and the table hash from the key and value together, so one key-value pair can
        // map to many group names.
        int indexHash = searchImpl.hashStringArray(new String[]{groupName}, 0);
        int tableHash = searchImpl.hashStringArray(new String[]{argKey, argValue}, 0);
        String sql = String.format("select count(1) from %s where tableHash=%d and indexHash=%d",
                owner.tableName, tableHash, indexHash);
        Cursor cursor = null;
        SQLiteDatabase db = owner.getReadableDatabase();

        cursor = db.rawQuery(sql, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    // A count above zero returns early; the finally block still closes the cursor
                    // before the method exits.
                    if (count > 0) {
                        // 已经存在
                        return;
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        sql = String.format("insert into %s (tableHash, indexHash) values (%d,%d)",
                owner.tableName,
                tableHash,
                indexHash);
        owner.getWritableDatabase().execSQL(sql);
    }
}

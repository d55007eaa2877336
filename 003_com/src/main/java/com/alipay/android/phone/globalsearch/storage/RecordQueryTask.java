/*
 * Saves a search query into the user's history table under a group. run hashes the group name with
 * SearchImpl and the query with String.hashCode, then counts rows with both hashes. If rows exist,
 * it refreshes their lastTime; otherwise it inserts a row holding the keyword and the current
 * time. Nothing is written when no searcher is available.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;

final class RecordQueryTask implements Runnable {
    final SearchHistoryHelper helper;
    final String queryContent;
    final String groupName;

    RecordQueryTask(SearchHistoryHelper helper, String groupName, String queryContent) {
        this.helper = helper;
        this.groupName = groupName;
        this.queryContent = queryContent;
    }

    @Override
    public final void run() {
        SearchImpl searcher = SearchImpl.getSearcher();
        if (searcher == null) {
            return;
        }
        int groupHash = searcher.hashStringArray(new String[]{this.groupName}, 0);
        // Queries are matched by hash, not by text, and the hash is case- and space-sensitive, so
        // "abc" and "abc " become separate entries.
        int queryHash = this.queryContent.hashCode();
        String sql = String.format("select count(1) from %s where groupHash=%d and queryHash=%d", new Object[]{this.helper.tableName, Integer.valueOf(groupHash), Integer.valueOf(queryHash)});
        String writeSql = null;
        Cursor cursor = this.helper.getReadableDatabase().rawQuery(sql, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext() && cursor.getInt(0) > 0) {
                    // The update refreshes every row sharing both hashes; lastTime is stored as
                    // text of the millisecond value, which getRecentKeywords reads back with
                    // getLong.
                    writeSql = String.format("update %s set lastTime='%s' where groupHash=%d and queryHash=%d", new Object[]{this.helper.tableName, String.valueOf(System.currentTimeMillis()), Integer.valueOf(groupHash), Integer.valueOf(queryHash)});
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        // writeSql is still null when the cursor was null or the count was zero, which selects the
        // insert.
        if (TextUtils.isEmpty(writeSql)) {
            // Quotes are doubled so the keyword stays a single SQL string literal
            writeSql = String.format("insert into %s (groupHash,queryHash,keyWrod,lastTime) values (%d,%d,'%s','%s')", new Object[]{this.helper.tableName, Integer.valueOf(groupHash), Integer.valueOf(queryHash), this.queryContent.replace("'", "''"), String.valueOf(System.currentTimeMillis())});
        }
        this.helper.getWritableDatabase().execSQL(writeSql);
    }
}

/*
 * Process-wide helper for the search history database, holding per-user keyword history split by
 * group name. getInstance creates the single helper lazily and queues CreateHistoryTableTask
 * whenever the user id changes. recordQuery and clearGroup queue write tasks on DbWriteQueue,
 * while getRecentKeywords reads on the calling thread and sorts in memory. Every group lookup uses
 * SearchImpl's hash of the group name, so without a searcher nothing is read or written.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchHistoryHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static SearchHistoryHelper instance;
    /**
     * Set by CreateHistoryTableTask and null until it has run.
     */
    String tableName;
    private String userId;

    public static synchronized SearchHistoryHelper getInstance(Context context, String userId) {
        if (instance == null) {
            instance = new SearchHistoryHelper(context);
        }
        // Two null ids count as equal; any change of user queues creation of that user's table, a
        // no-op if it already exists.
        if (!TextUtils.equals(userId, instance.userId)) {
            instance.userId = userId;
            DbWriteQueue.getInstance().enqueue(new CreateHistoryTableTask(instance, userId));
        }
        return instance;
    }

    private SearchHistoryHelper(Context context) {
        super(context, "globalsearch_search_history.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    public final void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
    }

    /**
     * Returns up to count keywords of the group, newest first. Returns null when there is no
     * searcher or when any exception occurs. Empty keywords are dropped before the limit applies;
     * for example, 5 stored rows and count 3 yield the three with the largest lastTime, and count
     * 0 yields an empty list.
     */
    public final List<String> getRecentKeywords(String groupName, int count) {
        SearchImpl searcher = SearchImpl.getSearcher();
        if (searcher == null) {
            return null;
        }
        try {
            int groupHash = searcher.hashStringArray(new String[]{groupName}, 0);
            List<HistoryEntry> items = new ArrayList();
            String sql = String.format("select keyWrod,lastTime from %s where groupHash=%d", new Object[]{this.tableName, Integer.valueOf(groupHash)});
            Cursor cursor = getReadableDatabase().rawQuery(sql, null);
            if (cursor != null) {
                try {
                    int indexWord = cursor.getColumnIndex("keyWrod");
                    int indexTime = cursor.getColumnIndex("lastTime");
                    while (cursor.moveToNext()) {
                        HistoryEntry entry = new HistoryEntry(this);
                        entry.keyword = cursor.getString(indexWord);
                        entry.lastTime = cursor.getLong(indexTime);
                        if (!TextUtils.isEmpty(entry.keyword)) {
                            items.add(entry);
                        }
                    }
                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
            // The whole group is loaded and sorted in memory, since the query has no ordering or
            // limit.
            Collections.sort(items, new RecentTimeComparator(this));
            List<String> result = new ArrayList();
            for (int i = 0; i < items.size() && i < count; i++) {
                result.add(items.get(i).keyword);
            }
            return result;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void clearGroup(String groupName) {
        DbWriteQueue.getInstance().enqueue(new ClearGroupTask(this, groupName));
    }

    public final void recordQuery(String groupName, String queryContent) {
        // The lock covers only the enqueueing; the write itself happens later in RecordQueryTask.
        synchronized (this) {
            DbWriteQueue.getInstance().enqueue(new RecordQueryTask(this, groupName, queryContent));
        }
    }
}

/*
 * Process-wide holder for the group map database, which records which index hashes belong to a
 * table hash, with one table per user. getInstance creates the single helper lazily. Whenever the
 * user id changes, it queues CreateGroupMapTableTask, which switches tableName to that user's
 * table. addMapping queues AddGroupMappingTask, while getIndexHashes reads on the calling thread.
 * Schema creation happens in those tasks, so onCreate and onUpgrade do nothing.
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
import java.util.List;

public final class GroupMapHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static GroupMapHelper instance;
    /**
     * Null until CreateGroupMapTableTask has run; getIndexHashes treats null as no data.
     */
    String tableName;
    private String userId;

    public static synchronized GroupMapHelper getInstance(Context context, String userId) {
        if (instance == null) {
            instance = new GroupMapHelper(context);
        }
        // TextUtils.equals treats two nulls as equal, so a first call with a null user id queues
        // no table creation. Switching back to an earlier user queues the task again, which is
        // harmless because of create table if not exists.
        if (!TextUtils.equals(userId, instance.userId)) {
            instance.userId = userId;
            DbWriteQueue.getInstance().enqueue(new CreateGroupMapTableTask(instance, userId));
        }
        return instance;
    }

    private GroupMapHelper(Context context) {
        // Fixed file name at schema version 1.
        super(context, "globalsearch_group_map.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    public final void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
    }

    public final void addMapping(SearchImpl searcher, String indexName, String tableName, String packageName) {
        synchronized (this) {
            DbWriteQueue.getInstance().enqueue(new AddGroupMappingTask(this, searcher, indexName, tableName, packageName));
        }
    }

    /**
     * Returns the index hashes stored for tableHash. It returns null, never an empty array, when
     * the table isn't set up yet or no row matches, so callers must check for null.
     */
    public final int[] getIndexHashes(int tableHash) {
        if (this.tableName == null) {
            return null;
        }
        String sql = String.format("select indexHash from %s where tableHash=%d", new Object[]{this.tableName, Integer.valueOf(tableHash)});
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        List<Integer> hashes = new ArrayList();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    hashes.add(Integer.valueOf(cursor.getInt(0)));
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        if (hashes.size() == 0) {
            return null;
        }
        // Each boxed element goes through its string form back to int, for example Integer 17 to
        // "17" to 17.
        Object[] hashArray = hashes.toArray();
        int[] result = new int[hashArray.length];
        for (int i = 0; i < hashArray.length; i++) {
            result[i] = Integer.valueOf(hashArray[i].toString()).intValue();
        }
        return result;
    }
}

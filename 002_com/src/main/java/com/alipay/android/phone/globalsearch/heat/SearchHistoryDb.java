/*
 * Keeps recent query hashes per group in a per-user SQLite table. Writes go through the IO thread.
 * addHistory queues AddSearchHistoryTask, which calls saveHistory to update the row's time or
 * insert a new row, and clearHistory queues a delete. loadHistory reads synchronously, sorts the
 * group's rows newest first and returns at most the requested number of query hashes. Every save,
 * load and delete first calls flushToUseHeat on SearchHistoryDb2 for the same group.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 保存搜索关键字
 */
public final class SearchHistoryDb extends SQLiteOpenHelper {
    private static SearchHistoryDb instance;

    /**
     * This is set by CreateSearchHistoryTableTask on the IO thread, not by getInstance.
     */
    String tableName;
    String userId;
    /**
     * The application context, kept so the tasks and loadHistory can reach SearchHistoryDb2.
     */
    Context context;

    /**
     * 获取单例
     */
    public static synchronized SearchHistoryDb getInstance(Context context, String userId) {

        if (instance == null) {
            instance = new SearchHistoryDb(context);
        }

        // A changed or missing user id, or a table not yet named, queues table creation again. The
        // new id is stored at once, but the table name changes only after the task runs.
        if (TextUtils.isEmpty(instance.tableName) ||
                TextUtils.isEmpty(instance.userId) ||
                !TextUtils.equals(userId, instance.userId)) {
            // init
            instance.userId = userId;
            ThreadHandler.getInstance().addIoTask(new CreateSearchHistoryTableTask(instance, userId));
        }
        return instance;
    }

    private SearchHistoryDb(Context context) {
        super(context, "global_search_search_history.db", null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 保存搜索key
     * @param groupId 返回搜索结果的组
     * @param queryHash 查询hash
     */
    public void addHistory(String groupId, String queryHash) {
        synchronized (this) {
            // This returns before the row is written, and the timestamp is taken when the task
            // runs, not here.
            ThreadHandler.getInstance().addIoTask(new AddSearchHistoryTask(this, groupId, queryHash));
        }
    }

    /**
     * 获取搜索历史
     * @return 出错时返回null
     */
    public List loadHistory(String groupId, int historyLimit) {
        try {
            // The flush sits inside the try, so a failure here also makes the method return null.
            SearchHistoryDb2.getInstance(context, userId).flushToUseHeat(groupId);

            List history = new ArrayList();
            String sql = String.format("select queryHash,lastTime from %s where groupHash='%s'", tableName, escapeSql(groupId));
            SQLiteDatabase db = getReadableDatabase();
            Cursor cursor = null;

            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                try {
                    int queryHashIndex = cursor.getColumnIndex("queryHash");
                    int lastTimeIndex = cursor.getColumnIndex("lastTime");

                    while (cursor.moveToNext()) {
                        HistoryEntry entry = new HistoryEntry(this);
                        entry.queryHash = cursor.getString(queryHashIndex);
                        entry.lastTime = cursor.getLong(lastTimeIndex);
                        // Rows with an empty query hash are dropped before sorting.
                        if (!TextUtils.isEmpty(entry.queryHash)) {
                            history.add(entry);
                        }
                    }
                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }

            // 排序取limit
            List finalHistory = new ArrayList();
            sortAndTrim(historyLimit, history, finalHistory);

            return finalHistory;
        } catch (Throwable e) {
            // Any failure, including a database error, gives null, while no matching rows give an
            // empty list.
            return null;
        }
    }

    /**
     * 清空历史
     */
    public void clearHistory(String groupId) {
        ThreadHandler.getInstance().addIoTask(new DeleteSearchHistoryTask(this, groupId));
    }

    /**
     * 保存\更新一个历史到db
     */
    final void saveHistory(long time, String groupId, String queryHash) {
        // The update is tried first. An empty result means no row exists yet, so a new row is
        // inserted with the time as a decimal string.
        String sql = buildUpdateHistorySql(groupId, queryHash, time);
        if (TextUtils.isEmpty(sql)) {
            sql = String.format("insert into %s (groupHash,queryHash,lastTime) values ('%s','%s','%s')",
                    tableName,
                    escapeSql(groupId),
                    escapeSql(queryHash),
                    String.valueOf(time));
        }
        getWritableDatabase().execSQL(sql);
    }

    /**
     * 记录已存在时构造更新sql, 否则返回null
     */
    private String buildUpdateHistorySql(String groupId, String queryHash, long lastTime) {

        // Counts the rows for the exact group and query pair; any count above zero yields one
        // update that sets lastTime on all of them.
        String sql = null;
        String query = String.format("select count(1) from %s where groupHash='%s' and queryHash='%s'",
                tableName,
                escapeSql(groupId),
                escapeSql(queryHash));
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;

        cursor = db.rawQuery(query, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    
                    if (count > 0) {
                        sql = String.format("update %s set lastTime='%s' where groupHash='%s' and queryHash='%s'",
                                tableName,
                                String.valueOf(lastTime),
                                escapeSql(groupId),
                                escapeSql(queryHash));
                    }
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return sql;
    }

    /**
     * 按时间倒序,取指定条数
     */
    private void sortAndTrim(int limit, List history, List finalHistory) {
        // Example: times 100, 300 and 200 with limit 2 give the query hashes for 300 then 200. A
        // limit of zero or less gives an empty list.
        Collections.sort(history, new HistoryTimeComparator(this));

        for (int i = 0; (i < history.size()) && (i < limit); i++) {
            HistoryEntry entry = (HistoryEntry) history.get(i);
            finalHistory.add(entry.queryHash);
        }
    }

    /**
     * 转义sql字符串中的单引号
     */
    static String escapeSql(String s) {
        // Package-private so DeleteSearchHistoryTask escapes the group id the same way; each
        // single quote is doubled.
        return s == null ? null : s.replace("'", "''");
    }

}

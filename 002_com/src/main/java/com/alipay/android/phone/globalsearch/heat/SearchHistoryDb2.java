/*
 * Holds search-history rows grouped by a hash in a per-key table, and moves a group's rows into
 * SearchHistoryDb on demand. getInstance keeps one helper and queues CreateHistoryTableTask
 * whenever the key changes or no table name is set. That task sets tableName on the IO thread, so
 * queries issued before it runs still see the old or null name. flushToUseHeat hashes a word with
 * the searcher, reads the matching rows, saves each one through SearchHistoryDb, and then deletes
 * them.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.SearchImpl;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryDb2 extends SQLiteOpenHelper {
    private static SearchHistoryDb2 instance;
    String tableName;
    /**
     * The key the current table was requested for; getInstance compares against it to decide
     * whether to queue creation again.
     */
    private String currentKey;
    private Context appContext;

    private SearchHistoryDb2(Context context) {
        super(context, "globalsearch_search_history.db", null, 1);
        this.appContext = context.getApplicationContext();
    }

    /**
     * A call with the same key after the table name is set returns at once. A new key replaces
     * currentKey immediately, but tableName changes only after the queued task runs.
     */
    public static synchronized SearchHistoryDb2 getInstance(Context context, String str) {
        if (instance == null) {
            instance = new SearchHistoryDb2(context);
        }
        if (TextUtils.isEmpty(instance.tableName) || TextUtils.isEmpty(instance.currentKey) || !TextUtils.equals(str, instance.currentKey)) {
            instance.currentKey = str;
            SearchHistoryDb2 searchHistoryDb2 = instance;
            ThreadHandler.getInstance().addIoTask(new CreateHistoryTableTask(searchHistoryDb2, str));
        }
        return instance;
    }

    /**
     * Appends each row whose groupHash equals i to list, skipping rows with an empty keyword. The
     * hash is formatted into the SQL as a decimal int.
     */
    private void queryEntries(int i, List<SearchHistoryEntry> list) {
        Cursor rawQuery = getReadableDatabase().rawQuery(String.format("select keyWrod,lastTime from %s where groupHash=%d", new Object[]{this.tableName, Integer.valueOf(i)}), null);
        if (rawQuery != null) {
            try {
                int columnIndex = rawQuery.getColumnIndex("keyWrod");
                int columnIndex2 = rawQuery.getColumnIndex("lastTime");
                while (rawQuery.moveToNext()) {
                    SearchHistoryEntry searchHistoryEntry = new SearchHistoryEntry(this);
                    searchHistoryEntry.keyword = rawQuery.getString(columnIndex);
                    searchHistoryEntry.lastTime = rawQuery.getLong(columnIndex2);
                    if (!TextUtils.isEmpty(searchHistoryEntry.keyword)) {
                        list.add(searchHistoryEntry);
                    }
                }
            } finally {
                if (!rawQuery.isClosed()) {
                    rawQuery.close();
                }
            }
        }
    }

    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Column list used by CreateHistoryTableTask; the names, including keyWrod, must match those
     * read in queryEntries.
     */
    static void appendColumns(StringBuilder stringBuilder) {
        stringBuilder.append("queryHash INTEGER,");
        stringBuilder.append("groupHash INTERGER,");
        stringBuilder.append("keyWrod TEXT,");
        stringBuilder.append("lastTime TEXT");
    }

    /**
     * Does nothing when no searcher exists. Rows are deleted only after every matching entry has
     * been saved, and only when at least one matched. An exception before the delete is logged and
     * leaves the group's rows in the table.
     */
    public final void flushToUseHeat(String str) {
        SearchImpl searcher = SearchImpl.getSearcher();
        if (searcher != null) {
            try {
                int hashStringArray = searcher.hashStringArray(new String[]{str}, 0);
                List<SearchHistoryEntry> arrayList = new ArrayList<>();
                queryEntries(hashStringArray, arrayList);
                if (arrayList.size() > 0) {
                    for (SearchHistoryEntry searchHistoryEntry : arrayList) {
                        // Each entry is saved with its stored lastTime, filed under the word str
                        // and this helper's currentKey.
                        SearchHistoryDb.getInstance(this.appContext, this.currentKey).saveHistory(searchHistoryEntry.lastTime, str, searchHistoryEntry.keyword);
                    }
                    getWritableDatabase().execSQL(String.format("delete from %s where groupHash=%d", new Object[]{this.tableName, Integer.valueOf(hashStringArray)}));
                }
            } catch (Throwable th) {
                LogCatLog.printStackTraceAndMore(th);
            }
        }
    }
}

/*
 * Keeps the recent-search table from growing without bound. run reads a per-table timestamp from
 * the "search" shared preferences and returns unless a day has passed. It saves the new time
 * before doing any work, then counts the rows. When there are more than 6000, it deletes count
 * minus 5000 rows by _id inside one transaction. Failures while counting or deleting are logged
 * and swallowed.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.content.SharedPreferences;
import android.database.Cursor;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;

public final class OverdueCleaner implements Runnable {
    final RecentSearchDb dbHelper;

    public OverdueCleaner(RecentSearchDb dbHelper) {
        this.dbHelper = dbHelper;
    }

    @Override
    public final void run() {
        SharedPreferences preferences = AlipayApplication.getInstance().getApplicationContext().getSharedPreferences("search", Context.MODE_PRIVATE);
        // The key is the table name, so each table has its own last-clean time; a missing key
        // gives 0, so the first run always proceeds.
        long lastCleanTime = preferences.getLong(this.dbHelper.recentTable, 0);
        long now = System.currentTimeMillis();
        // Clean at most once a day
        if (now - lastCleanTime < 86400000) {
            LogCatLog.e("searchRecent", "deleteOverdueData < 1day :");
            return;
        }
        // Saved before the cleanup, so a cleanup that fails still waits a day before the next
        // attempt.
        preferences.edit().putLong(this.dbHelper.recentTable, now).apply();
        String countSql = "select count(*) totalCount from " + this.dbHelper.recentTable;
        Cursor cursor = null;
        // If the count query fails, count stays 0 and nothing is deleted.
        int count = 0;
        try {
            cursor = this.dbHelper.getWritableDatabase().rawQuery(countSql, null);
            if (cursor != null && cursor.moveToNext()) {
                count = cursor.getInt(0);
                LogCatLog.e("searchRecent", "count = " + count);
            }
        } catch (Throwable t) {
            LogCatLog.printStackTraceAndMore(t);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Trim the table down to 5000 rows once it exceeds 6000
        if (count > 6000) {
            // For example, 6500 rows give needDelete 1500, leaving 5000; a table of exactly 6000
            // rows is not trimmed.
            int needDelete = count - 5000;
            LogCatLog.e("searchRecent", "needDelete = " + needDelete);
            Cursor idCursor = this.dbHelper.getReadableDatabase().rawQuery(String.format("select _id from %s LIMIT 0,? ", new Object[]{this.dbHelper.recentTable}), new String[]{String.valueOf(needDelete)});
            List<String> ids = new ArrayList();
            while (idCursor != null && idCursor.moveToNext()) {
                String string = idCursor.getString(0);
                ids.add(string);
                LogCatLog.e("searchRecent", "get _id :" + string);
            }
            if (idCursor != null) {
                idCursor.close();
            }
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            try {
                // All deletes commit together; after an exception, endTransaction without
                // setTransactionSuccessful rolls every delete back.
                db.beginTransaction();
                for (String id : ids) {
                    db.delete(this.dbHelper.recentTable, "_id = ? ", new String[]{id});
                }
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                LogCatLog.printStackTraceAndMore(t);
            } finally {
                db.endTransaction();
            }
        }
    }
}

/*
 * Process-wide helper for the use-heat database, counting how often each user key is used under a
 * table hash, with one table per user. getInstance creates the helper lazily and queues
 * CreateHeatTableTask when the user id changes. recordHeat queues RecordHeatTask to raise a count,
 * while getHeatMap reads all records of a table hash on the calling thread.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.phone.globalsearch.model.HeatRecord;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;
import java.util.Map;

public final class UseHeatHelper extends SqlcryptoOrmLiteSqliteOpenHelper {
    private static UseHeatHelper instance;
    /**
     * Null until the creation task sets it; getHeatMap returns an empty map in that case.
     */
    String tableName;
    private String userId;

    public static synchronized UseHeatHelper getInstance(Context context, String userId) {
        if (instance == null) {
            instance = new UseHeatHelper(context);
        }
        if (!TextUtils.equals(userId, instance.userId)) {
            instance.userId = userId;
            DbWriteQueue.getInstance().enqueue(new CreateHeatTableTask(instance, userId));
        }
        return instance;
    }

    private UseHeatHelper(Context context) {
        super(context, "globalsearch_use_heat.db", null, 1);
    }

    public final void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
    }

    public final void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVer, int newVer) {
    }

    /**
     * Returns records keyed by user key, never null; the map is empty when the table is unset or
     * no row matches. If two rows share a user key, the one read later replaces the earlier one.
     */
    public final Map<String, HeatRecord> getHeatMap(int tableHash) {
        Map<String, HeatRecord> result = new HashMap<String, HeatRecord>();
        if (this.tableName == null) {
            return result;
        }
        String sql = String.format("select * from %s where tableHash=%d", new Object[]{this.tableName, Integer.valueOf(tableHash)});
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        if (cursor != null) {
            try {
                // Columns are looked up by name, so the column order of select * doesn't matter.
                int indexHash = cursor.getColumnIndex("tableHash");
                int indexKey = cursor.getColumnIndex("userPkey");
                int indexNum = cursor.getColumnIndex("heatCount");
                int indexTime = cursor.getColumnIndex("lastTime");
                while (cursor.moveToNext()) {
                    HeatRecord record = new HeatRecord();
                    record.tableHash = cursor.getInt(indexHash);
                    record.userKey = cursor.getString(indexKey);
                    record.heatCount = cursor.getInt(indexNum);
                    // lastTime is stored as text of a millisecond value and read back here as a
                    // long.
                    record.lastTime = cursor.getLong(indexTime);
                    result.put(record.userKey, record);
                }
            } finally {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Only queues the update, so a getHeatMap call made right after may not yet see the new count.
     */
    public final void recordHeat(int tableHash, String userPkey) {
        DbWriteQueue.getInstance().enqueue(new RecordHeatTask(this, tableHash, userPkey));
    }
}

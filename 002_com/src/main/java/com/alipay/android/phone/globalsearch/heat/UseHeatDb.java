/*
 * Stores heat counts in a table keyed by an integer table hash and a text key, with one helper per
 * process. getInstance queues HeatTableCreator when the user key changes or no table name is set,
 * and recordUse queues an AddLifeFollowTask; both run on the IO thread. getHeatCount yields the
 * next count value, updateHeat and insertHeat write a SearchStat, and queryByTable reads a hash's
 * rows back as SearchStat objects keyed by label.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.model.SearchStat;

import java.util.HashMap;
import java.util.Map;

public final class UseHeatDb extends SQLiteOpenHelper {
    private static UseHeatDb instance;
    String tableName;
    private String userKey;

    private UseHeatDb(Context context) {
        super(context, "globalsearch_use_heat.db", null, 1);
    }

    /**
     * A call with the same key when a table name is already set returns at once. Otherwise userKey
     * is replaced now and table setup is queued for later.
     */
    public static synchronized UseHeatDb getInstance(Context context, String str) {
        if (instance == null) {
            instance = new UseHeatDb(context);
        }
        if (TextUtils.isEmpty(instance.tableName) || TextUtils.isEmpty(instance.userKey) || !TextUtils.equals(str, instance.userKey)) {
            instance.userKey = str;
            UseHeatDb useHeatDb = instance;
            ThreadHandler.getInstance().addIoTask(new HeatTableCreator(useHeatDb, str));
        }
        return instance;
    }

    /**
     * Maps SearchStat fields onto columns: priority to heatCount, timestamp to lastTime, count to
     * tableHash and label to userPkey. The table name and integers are formatted into the SQL
     * while strings are bound as arguments, so the %s and %d order must track the array order.
     */
    static void updateHeat(UseHeatDb useHeatDb, SearchStat searchStat) {
        StringBuilder builder = new StringBuilder();
        builder.append("update %s set heatCount=%d,lastTime=?");
        builder.append(" where  tableHash=%d and userPkey=?");
        String format = String.format(builder.toString(), new Object[]{useHeatDb.tableName, searchStat.priority, searchStat.count});
        // string values are bound as arguments rather than quoted into the SQL
        useHeatDb.getWritableDatabase().execSQL(format, new Object[]{String.valueOf(searchStat.timestamp), String.valueOf(searchStat.label)});
    }

    static void appendColumns(StringBuilder builder) {
        builder.append("tableHash INTEGER,");
        builder.append("userPkey TEXT,");
        builder.append("heatCount INTEGER,");
        builder.append("lastTime TEXT");
    }

    /**
     * Inserts one row with count as tableHash, label as userPkey, priority as heatCount and
     * timestamp as lastTime. The bound values follow the order of the ? marks: label, then
     * timestamp.
     */
    static void insertHeat(UseHeatDb useHeatDb, SearchStat searchStat) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("insert into %s");
        buffer.append(" (tableHash,userPkey,heatCount,lastTime) ");
        buffer.append(" values (%d,?,%d,?)");
        String format = String.format(buffer.toString(), new Object[]{useHeatDb.tableName, searchStat.count, searchStat.priority});
        useHeatDb.getWritableDatabase().execSQL(format, new Object[]{String.valueOf(searchStat.label), String.valueOf(searchStat.timestamp)});
    }

    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    /**
     * Returns the stored heatCount plus one, or 1 when no row matches; for example, a stored 3
     * yields 4.
     */
    final int getHeatCount(int i, String str) {
        int i2 = 1;
        String format = String.format("select heatCount from %s where tableHash=%d and userPkey=?", new Object[]{this.tableName, Integer.valueOf(i)});
        Cursor rawQuery = getReadableDatabase().rawQuery(format, new String[]{String.valueOf(str)});
        if (rawQuery != null) {
            try {
                if (rawQuery.moveToNext()) {
                    i2 = rawQuery.getInt(0) + 1;
                }
            } finally {
                if (!rawQuery.isClosed()) {
                    rawQuery.close();
                }
            }
        }
        return i2;
    }

    /**
     * Only queues the work, so the call returns before anything is written.
     */
    public final void recordUse(int i, String str) {
        ThreadHandler.getInstance().addIoTask(new AddLifeFollowTask(this, i, str));
    }

    /**
     * Builds a map from label to SearchStat for every row with the given tableHash, reading
     * columns back with the same field mapping insertHeat uses. When rows share a label, the map
     * keeps the last one read.
     */
    public final Map queryByTable(int i) {
        Map hashMap = new HashMap();
        String format = String.format("select * from %s where tableHash=%d", new Object[]{this.tableName, Integer.valueOf(i)});
        Cursor rawQuery = getReadableDatabase().rawQuery(format, null);
        if (rawQuery != null) {
            try {
                int columnIndex = rawQuery.getColumnIndex("tableHash");
                int columnIndex2 = rawQuery.getColumnIndex("userPkey");
                int columnIndex3 = rawQuery.getColumnIndex("heatCount");
                int columnIndex4 = rawQuery.getColumnIndex("lastTime");
                while (rawQuery.moveToNext()) {
                    SearchStat searchStat = new SearchStat();
                    searchStat.count = rawQuery.getInt(columnIndex);
                    searchStat.label = rawQuery.getString(columnIndex2);
                    searchStat.priority = rawQuery.getInt(columnIndex3);
                    searchStat.timestamp = rawQuery.getLong(columnIndex4);
                    hashMap.put(searchStat.label, searchStat);
                }
            } finally {
                if (!rawQuery.isClosed()) {
                    rawQuery.close();
                }
            }
        }
        return hashMap;
    }
}

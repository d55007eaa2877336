/*
 * Stores string arguments per group in a SQLite table named after the current client id. Each
 * (group, key) pair is one row, found by the String.hashCode values of both. getInstance keeps one
 * shared helper and queues table creation on the IO thread whenever the client id changes. saveArg
 * queues a SaveClientArgTask, which asks buildArgUpsertSql for an update, an insert or nothing.
 * loadArgs reads the rows back synchronously into a map keyed by group name and key.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.alipay.android.phone.ThreadHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端本地热度等参数
 * 通过本db持久化
 */
public final class ClientArgsDb extends SQLiteOpenHelper {
    /**
     * There is one helper for the process; the client id and table name on it change when
     * getInstance sees a different id.
     */
    private static ClientArgsDb instance;
    
    /**
     * This is set by CreateClientArgsTableTask when it runs, not by getInstance, and it is written
     * unquoted into every SQL string.
     */
    String tableName;
    private String    clientId;

    /**
     * 获取单例
     */
    public static synchronized ClientArgsDb getInstance(Context context, String clientId) {
        if (instance == null) {
            instance = new ClientArgsDb(context);
        }

        // The helper re-initialises when no table has been named yet, no client id is stored, or a
        // different id is passed. Repeated calls with the same id, once the task has run, queue
        // nothing.
        if (TextUtils.isEmpty(instance.tableName) || 
                TextUtils.isEmpty(instance.clientId) ||
                !TextUtils.equals(clientId, instance.clientId)) {
            // init
            instance.clientId = clientId;
            ThreadHandler.getInstance().addIoTask(new CreateClientArgsTableTask(instance, clientId));
        }

        return instance;
    }

    private ClientArgsDb(Context context) {
        // Version 1 with empty onCreate and onUpgrade, because CreateClientArgsTableTask creates
        // the per-client table at runtime with create table if not exists.
        super(context, "globalsearch_client_args.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存热度等参数
     * @param groupName 组名称
     * @param key 参数名称
     * @param value 参数值
     */
    public void saveArg(final String groupName, final String key, final String value) {
        synchronized (this) {
            // The write happens later on the IO thread; this method returns before the row is
            // stored.
            ThreadHandler.getInstance().addIoTask(new SaveClientArgTask(this, groupName, key, value));
        }
    }

    /**
     * 获取热度等参数
     * @param groupName 为空时读取全部
     * @return <groupName_argKey, argValue>
     */
    public Map loadArgs(String groupName) {

        String sql = null;
        // An empty or null group name drops the filter and reads every row of the table.
        if (!TextUtils.isEmpty(groupName)) {
            int groupHash = groupName.hashCode();
            sql = String.format("select groupName,argKey,argValue from %s where groupHash=%d", tableName, groupHash);
        } else {
            sql = String.format("select groupName,argKey,argValue from %s", tableName);
        }
        Map    argsModels        = new HashMap();
        SQLiteDatabase    db        = getReadableDatabase();
        Cursor cursor        = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                int groupNameIndex = cursor.getColumnIndex("groupName");
                int argKeyIndex = cursor.getColumnIndex("argKey");
                int argValueIndex = cursor.getColumnIndex("argValue");

                while (cursor.moveToNext()) {
                    String groupNameV = cursor.getString(groupNameIndex);
                    String argKey = cursor.getString(argKeyIndex);
                    String argValue = cursor.getString(argValueIndex);
                    // Rows with any empty column are skipped, so they never appear in the map.
                    if (TextUtils.isEmpty(groupNameV) || TextUtils.isEmpty(argKey) || TextUtils.isEmpty(argValue)) {
                        continue;
                    }
                    
                    // Example: group name "home" and key "count" give the map key "home_count". A
                    // later row with the same key replaces the earlier value through put.
                    String key = String.format("%s_%s", groupNameV, argKey);
                    if (!argsModels.containsKey(key)) {
                        argsModels.remove(key);
                    }
                    
                    argsModels.put(key, argValue);
                }
            }
        } finally {
            if (cursor != null) {
                if (!cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return argsModels;
    }

    /**
     * 构造根据(groupHash, keyHash)更新或插入参数的sql语句
     * 已存在且值未变化时返回null
     */
    String buildArgUpsertSql(int groupHash, int keyHash, String value, String groupName, String argKey) {
        // Only the first row matching both hashes is read. An equal stored value gives null, a
        // different one gives an update of argValue, and no row gives an insert that also stores
        // the plain group name and key.
        String sql = null;

        // 查询出来, 如果有就更新,没有就插入
        boolean needInsert = true;
        String query = String.format("select argValue from %s where groupHash=%d and keyHash=%d",
                tableName,
                groupHash,
                keyHash);
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    needInsert = false;
                    String value1 = cursor.getString(0);
                    if (!TextUtils.equals(value1, value)) {
                        sql = String.format("update %s set argValue='%s' where groupHash=%d and keyHash=%d",
                                tableName,
                                escapeSql(value),
                                groupHash,
                                keyHash);
                    }
                }
            } finally {
                if (cursor != null) {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        }

        if (needInsert) {
            sql = String.format("insert into %s (groupHash,keyHash,groupName,argKey,argValue) values (%d,%d,'%s','%s','%s')",
                    tableName,
                    groupHash,
                    keyHash,
                    escapeSql(groupName),
                    escapeSql(argKey),
                    escapeSql(value));
        }

        return sql;
    }

    /**
     * 转义sql字符串中的单引号
     */
    private static String escapeSql(String s) {
        // Each single quote is doubled, so it's becomes it''s and the value fits inside the quoted
        // SQL literals; null stays null.
        return s == null ? null : s.replace("'", "''");
    }
}

/*
 * Stores search arguments as group, key and value rows in a per-user table inside one database
 * file, through one shared helper. getInstance records the user and queues a CreateArgsTable task,
 * which sets tableName and creates the table on the write thread. putArg queues a SaveArgTask the
 * same way, so table creation and argument writes run in the order they were queued, on that one
 * thread. getArgs reads on the caller's thread with whatever tableName holds at that moment, so
 * the create task for the user must already have run.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alipay.android.hackbyte.ClassVerifier;
import com.j256.ormlite.android.apptools.SqlcryptoOrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户端参数帮助类，用于存储搜索过程中的各种参数
 */
public final class ClientArgsHelper extends SqlcryptoOrmLiteSqliteOpenHelper {

    /**
     * 保存参数的表的名称
     */
    String tableName;
    /**
     * User whose table was last requested; getInstance compares against it so a repeat call for
     * the same user queues no new create task.
     */
    private String currentUserId;
    private static ClientArgsHelper instance;

    /**
     * 获取单例实例，用户变化时异步创建该用户的参数表
     */
    public static synchronized ClientArgsHelper getInstance(Context context, String userId) {
        // Built lazily on the first call; the class lock of this static synchronized method keeps
        // two threads from building two helpers.
        if (instance == null) {
            instance = new ClientArgsHelper(context);
        }
        // TextUtils.equals treats two nulls as equal, so a first call with a null user queues
        // nothing, while any change of user, such as A then B, queues a task that points tableName
        // at client_args_B.
        if (!TextUtils.equals(userId, instance.currentUserId)) {
            instance.currentUserId = userId;
            DbWriteQueue.getInstance().enqueue(new CreateArgsTable(instance, userId));
        }
        return instance;
    }

    /**
     * 构造函数
     */
    private ClientArgsHelper(Context context) {
        // onCreate and onUpgrade below are empty, so the argument tables come from the queued
        // CreateArgsTable and not from the helper's create or upgrade steps.
        super(context, "globalsearch_client_args.db", null, 1);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 获取数据库中的参数字段列表
     *
     * 返回的Map中，
     * key：拼接的字符串，格式“[group]_[key]”
     * value：具体的参数值
     *
     * @param group 为空时返回所有组的参数
     */
    public final Map<String, String> getArgs(String group) {
        String queryArgs;
        if (!TextUtils.isEmpty(group)) {
            // groupHash holds String.hashCode of the group, the same value SaveArgTask writes, so
            // lookups must hash the group exactly the same way.
            int groupHash = group.hashCode();
            queryArgs = String.format("select groupName,argKey,argValue from %s where groupHash=%d", tableName, groupHash);
        } else {
            queryArgs = String.format("select groupName,argKey,argValue from %s", tableName);
        }

        // Keys are built as group, underscore, key; group "home" with key "limit" gives
        // "home_limit".
        Map<String, String> result = new HashMap<String, String>();
        Cursor queryCursor = getReadableDatabase().rawQuery(queryArgs, null);

        try {
            if (queryCursor != null) {
                int groupIndex = queryCursor.getColumnIndex("groupName");
                int keyIndex = queryCursor.getColumnIndex("argKey");
                int valueIndex = queryCursor.getColumnIndex("argValue");
                while (queryCursor.moveToNext()) {
                    String groupName = queryCursor.getString(groupIndex);
                    String key = queryCursor.getString(keyIndex);
                    String value = queryCursor.getString(valueIndex);
                    // Rows with an empty group, key or value are skipped, and when two rows give
                    // the same composite key the later one's value is the one kept.
                    if (!TextUtils.isEmpty(groupName) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        String resultKey = String.format("%s_%s", groupName, key);
                        if (!result.containsKey(resultKey)) {
                            result.remove(resultKey);
                        }
                        result.put(resultKey, value);
                    }
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (queryCursor != null && !queryCursor.isClosed()) {
                queryCursor.close();
            }
        }
        return result;
    }

    /**
     * 保存指定key和对应的参数值
     * @param group 参数所属的组
     * @param key 参数的key
     * @param value 具体参数取值
     */
    public final void putArg(String group, String key, String value) {
        // Only the enqueue happens here; the write runs later on the write thread, so a getArgs
        // call made right after may not see the new value yet.
        synchronized (this) {
            DbWriteQueue.getInstance().enqueue(new SaveArgTask(this, group, key, value));
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}

/*
 * Inserts or updates one group, key and value argument in the current user's ClientArgsHelper
 * table, running on the write thread. It looks up a row by the hashCodes of group and key. It
 * updates argValue only when the value differs, and inserts a full row when no row matches. Values
 * go into the SQL text with their quotes doubled by escape.
 */
package com.alipay.android.phone.globalsearch.storage;

import android.database.Cursor;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 保存参数字段的任务
 */
final class SaveArgTask implements Runnable {
    final ClientArgsHelper helper;
    final String group;
    final String key;
    final String value;

    SaveArgTask(ClientArgsHelper helper, String group, String key, String value) {
        this.helper = helper;
        this.group = group;
        this.key = key;
        this.value = value;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // An empty group, key or value is dropped silently, matching getArgs, which skips such
        // rows.
        if (TextUtils.isEmpty(group) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        int groupHash = group.hashCode();
        int keyHash = key.hashCode();

        // Rows are found by the pair of hashes, not by the text, so the hashing must match the
        // groupHash lookup in getArgs.
        String queryRecord = String.format("select argValue from %s where groupHash=%d and keyHash=%d", helper.tableName, groupHash, keyHash);
        boolean addRecord = true;
        String insertOrUpdateSql = null;
        Cursor queryCursor = helper.getReadableDatabase().rawQuery(queryRecord, null);

        try {
            if (queryCursor != null) {
                if (queryCursor.moveToNext()) {
                    addRecord = false;
                    String oldValue = queryCursor.getString(0);
                    // When the value is equal, insertOrUpdateSql stays null and the final check
                    // runs no statement at all.
                    if (!TextUtils.equals(oldValue, value)) {
                        insertOrUpdateSql = String.format("update %s set argValue='%s' where groupHash=%d and keyHash=%d",
                                helper.tableName, escape(value), groupHash, keyHash);
                    }
                }
            }
        } finally {
            if (queryCursor != null && !queryCursor.isClosed()) {
                queryCursor.close();
            }
        }

        // addRecord is still true only when no matching row was read, which includes a null
        // cursor.
        if (addRecord) {
            insertOrUpdateSql = String.format("insert into %s (groupHash,keyHash,groupName,argKey,argValue) values (%d,%d,'%s','%s','%s')",
                    helper.tableName, groupHash, keyHash, escape(group), escape(key), escape(value));
        }

        if (!TextUtils.isEmpty(insertOrUpdateSql)) {
            helper.getWritableDatabase().execSQL(insertOrUpdateSql);
        }

    }

    /**
     * 转义单引号，使取值能安全地写入SQL字符串字面量
     */
    private static String escape(String text) {
        // Doubling each quote keeps the text inside its literal; it's becomes it''s.
        return text.replace("'", "''");
    }
}

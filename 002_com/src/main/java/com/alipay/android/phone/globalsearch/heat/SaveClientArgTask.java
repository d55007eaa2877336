/*
 * Runs on the IO thread for ClientArgsDb.saveArg. It returns at once if the group name, key or
 * value is empty. It hashes the name and key with String.hashCode, so "abc" gives 96354. It
 * executes the SQL from buildArgUpsertSql unless that is empty, which means the stored value
 * already matches.
 */
package com.alipay.android.phone.globalsearch.heat;

import android.text.TextUtils;

final class SaveClientArgTask implements Runnable {
    final ClientArgsDb owner;
    final String groupName;
    final String value;
    final String key;

    SaveClientArgTask(final ClientArgsDb owner, final String groupName, String key, String value) {
        this.owner = owner;
        this.groupName = groupName;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(groupName) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        int groupHash = groupName.hashCode();
        int keyHash = key.hashCode();
        String sql = owner.buildArgUpsertSql(groupHash, keyHash, value, groupName, key);
        if (!TextUtils.isEmpty(sql)) {
            owner.getWritableDatabase().execSQL(sql);
        }
    }
}

/*
 * Runs on the write thread to point the shared ClientArgsHelper at one user's table and create
 * that table if it is absent.
 */
package com.alipay.android.phone.globalsearch.storage;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 创建参数存储表
 */
final class CreateArgsTable implements Runnable {
    final ClientArgsHelper helper;
    final String userId;

    CreateArgsTable(ClientArgsHelper helper, String userId) {
        this.helper = helper;
        this.userId = userId;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // The name is set here and not in getInstance, so reads and SaveArgTask writes switch to
        // the new user's table only once this task runs; user 123 gets client_args_123.
        this.helper.tableName = "client_args_" + this.userId;

        StringBuilder createTableSqlBuilder = new StringBuilder();

        createTableSqlBuilder.append("create table if not exists ");
        createTableSqlBuilder.append(this.helper.tableName);
        createTableSqlBuilder.append(" ( ");
        // groupHash and keyHash hold String.hashCode values used to find rows; the text columns
        // keep the original strings that getArgs returns.
        createTableSqlBuilder.append("groupHash INTEGER,");
        createTableSqlBuilder.append("keyHash INTEGER,");
        createTableSqlBuilder.append("groupName TEXT,");
        createTableSqlBuilder.append("argKey TEXT,");
        createTableSqlBuilder.append("argValue TEXT");
        createTableSqlBuilder.append(" ); ");

        // With "if not exists", switching back to a user whose table already exists leaves that
        // table and its rows as they are.
        this.helper.getWritableDatabase().execSQL(createTableSqlBuilder.toString());
    }
}

/*
 * Runs on the write thread to create the current user's recent-search table and its keyword index
 * on RecentSearchDb, then turns on write-ahead logging.
 */
package com.alipay.android.phone.globalsearch.storage;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 创建最近记录表和索引
 */
final class CreateRecentTable implements Runnable {
    final RecentSearchDb helper;

    CreateRecentTable(RecentSearchDb helper) {
        this.helper = helper;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        // _id autoincrements, so inserts give no id; insertTime is text holding epoch
        // milliseconds.
        String createTable = "create table if not exists " + helper.recentTable
                + " ( _id INTEGER PRIMARY KEY AUTOINCREMENT,keyword TEXT,"
                + "primeKey TEXT,shotField TEXT,primeValue TEXT,groupKey TEXT,additionpKey TEXT," +
                "tableName TEXT,type TEXT,signedValue TEXT,insertTime TEXT,unsigndValue TEXT );";
        // The index is on keyword because the lookups in queryRecent and most queries in
        // SaveRecentTask filter by keyword.
        String createIndex = "create index if not exists " + helper.recentIndexTable
                + " on " + helper.recentTable + " ( keyword );";
        helper.getWritableDatabase().execSQL(createTable);
        helper.getWritableDatabase().execSQL(createIndex);
        helper.setWriteAheadLoggingEnabled(true);
    }
}

/*
 * Points SearchHistoryHelper at a per-user table named search_history_ plus the user id and
 * creates it when absent. Its columns hold the query hash, group hash, keyword and last-use time.
 */
package com.alipay.android.phone.globalsearch.storage;

final class CreateHistoryTableTask implements Runnable {
    final SearchHistoryHelper helper;
    final String userId;

    CreateHistoryTableTask(SearchHistoryHelper helper, String userId) {
        this.helper = helper;
        this.userId = userId;
    }

    @Override
    public final void run() {
        this.helper.tableName = "search_history_" + this.userId;
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(this.helper.tableName).append(" ( ");
        // These column names must match the strings used in RecordQueryTask and getRecentKeywords.
        sb.append("queryHash INTEGER,");
        sb.append("groupHash INTERGER,");
        sb.append("keyWrod TEXT,");
        sb.append("lastTime TEXT");
        sb.append(" ); ");
        this.helper.getWritableDatabase().execSQL(sb.toString());
    }
}

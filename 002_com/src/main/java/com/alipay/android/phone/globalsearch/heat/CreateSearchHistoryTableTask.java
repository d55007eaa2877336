/*
 * Runs on the IO thread for SearchHistoryDb.getInstance. It sets the owner's table name to
 * search_history_ plus the user id and creates the table if absent. All three columns are TEXT, so
 * lastTime holds milliseconds as a decimal string and the groupHash column holds the raw group id.
 */
package com.alipay.android.phone.globalsearch.heat;

final class CreateSearchHistoryTableTask implements Runnable {
    final SearchHistoryDb owner;
    final String userId;

    CreateSearchHistoryTableTask(final SearchHistoryDb owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public void run() {
        owner.tableName = new StringBuilder("search_history_").append(this.userId).toString();
        StringBuilder sb = new StringBuilder();
        sb.append("create table if not exists ").append(owner.tableName).append(" ( ");
        sb.append("groupHash TEXT,");
        sb.append("queryHash TEXT,");
        sb.append("lastTime TEXT");
        sb.append(" ); ");
        
        owner.getWritableDatabase().execSQL(sb.toString());
    }
}

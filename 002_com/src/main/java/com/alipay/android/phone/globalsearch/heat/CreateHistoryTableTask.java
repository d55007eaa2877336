/*
 * Builds and runs the create-table statement for a per-key search history table, naming it
 * "search_history_" plus the key and storing that name on the shared SearchHistoryDb2 so its later
 * queries target that table.
 */
package com.alipay.android.phone.globalsearch.heat;

final class CreateHistoryTableTask implements Runnable {
    final SearchHistoryDb2 historyDb;
    final String keyword;

    CreateHistoryTableTask(SearchHistoryDb2 searchHistoryDb2, String str) {
        this.historyDb = searchHistoryDb2;
        this.keyword = str;
    }

    public final void run() {
        // The name is assigned before the SQL runs, so SearchHistoryDb2 sees the new name even if
        // execSQL then fails.
        this.historyDb.tableName = "search_history_" + this.keyword;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("create table if not exists ");
        stringBuilder.append(this.historyDb.tableName);
        stringBuilder.append(" ( ");
        SearchHistoryDb2.appendColumns(stringBuilder);
        stringBuilder.append(" ); ");
        this.historyDb.getWritableDatabase().execSQL(stringBuilder.toString());
    }
}

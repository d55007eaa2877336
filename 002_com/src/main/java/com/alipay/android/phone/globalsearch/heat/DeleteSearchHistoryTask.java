/*
 * Queued by SearchHistoryDb.clearHistory. It first flushes the SearchHistoryDb2 instance for this
 * group. It then deletes every row whose groupHash column equals the group id, with quotes escaped
 * by SearchHistoryDb.escapeSql.
 */
package com.alipay.android.phone.globalsearch.heat;

final class DeleteSearchHistoryTask implements Runnable {
    final SearchHistoryDb owner;
    final String groupId;

    DeleteSearchHistoryTask(final SearchHistoryDb owner, String groupId) {
        this.owner = owner;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        SearchHistoryDb2.getInstance(owner.context, owner.userId).flushToUseHeat(groupId);
        
        String sql = String.format("delete from %s where groupHash='%s'", owner.tableName, SearchHistoryDb.escapeSql(groupId));
        owner.getWritableDatabase().execSQL(sql);
    }
}

/*
 * Deletes all search-history rows of one group, matching on the hash of the group name in the
 * helper's current table. Nothing happens when SearchImpl.getSearcher() returns null, because the
 * hash can't be computed without it.
 */
package com.alipay.android.phone.globalsearch.storage;

import com.alibaba.android.babylon.search.SearchImpl;

final class ClearGroupTask implements Runnable {
    final SearchHistoryHelper helper;
    final String groupName;

    ClearGroupTask(SearchHistoryHelper helper, String groupName) {
        this.helper = helper;
        this.groupName = groupName;
    }

    @Override
    public final void run() {
        SearchImpl searcher = SearchImpl.getSearcher();
        if (searcher == null) {
            return;
        }
        // Same hash call RecordQueryTask uses when writing, so the rows it stored are the ones
        // matched here.
        int groupHash = searcher.hashStringArray(new String[]{this.groupName}, 0);
        String sql = String.format("delete from %s where groupHash=%d", new Object[]{this.helper.tableName, Integer.valueOf(groupHash)});
        this.helper.getWritableDatabase().execSQL(sql);
    }
}

/*
 * Runs on the IO thread when SearchHistoryDb.addHistory queues it. It first flushes the
 * SearchHistoryDb2 instance for the owner's context, user and this group. It then records the
 * query hash with the current time through saveHistory.
 */
package com.alipay.android.phone.globalsearch.heat;

final class AddSearchHistoryTask implements Runnable {
    final SearchHistoryDb owner;
    final String groupId;
    final String queryHash;

    AddSearchHistoryTask(final SearchHistoryDb owner, String groupId, String queryHash) {
        this.owner = owner;
        this.groupId = groupId;
        this.queryHash = queryHash;
    }

    @Override
    public void run() {
         SearchHistoryDb2.getInstance(owner.context, owner.userId).flushToUseHeat(groupId);

        long time = System.currentTimeMillis();
        owner.saveHistory(time, groupId, queryHash);
    }
}

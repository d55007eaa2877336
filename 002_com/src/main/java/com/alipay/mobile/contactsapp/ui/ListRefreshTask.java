package com.alipay.mobile.contactsapp.ui;

/**
 * Calls access$9900 on the list when run.
 */
final class ListRefreshTask implements Runnable {
    final RecommendPersonList list;

    ListRefreshTask(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void run() {
        RecommendPersonList.access$9900(this.list);
    }
}

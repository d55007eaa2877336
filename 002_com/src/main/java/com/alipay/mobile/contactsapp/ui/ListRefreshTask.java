/*
 * Lets a RecommendPersonList reload be passed around as a Runnable, for any thread or executor,
 * holding only the list reference.
 */
package com.alipay.mobile.contactsapp.ui;

/**
 * Calls loadRecommendData on the list when run.
 */
final class ListRefreshTask implements Runnable {
    final RecommendPersonList list;

    ListRefreshTask(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void run() {
        RecommendPersonList.loadRecommendData(this.list);
    }
}

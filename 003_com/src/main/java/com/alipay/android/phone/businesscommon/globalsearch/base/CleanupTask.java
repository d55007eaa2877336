/*
 * Background job that calls ellipseIndex on the local search service for the "default" and "chat"
 * indexes, passing false each time.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

final class CleanupTask implements Runnable {

    final SearchListFragment fragment;

    CleanupTask(SearchListFragment searchListFragment) {
        this.fragment = searchListFragment;
    }

    @Override
    public final void run() {
        SearchConfig.getLocalSearchService().ellipseIndex("default", false);
        SearchConfig.getLocalSearchService().ellipseIndex("chat", false);
    }
}

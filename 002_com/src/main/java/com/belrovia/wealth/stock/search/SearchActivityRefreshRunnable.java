/*
 * Refreshes the search results list by passing the activity's search adapter to updateAdapter when
 * run.
 */
package com.belrovia.wealth.stock.search;

final class SearchActivityRefreshRunnable implements Runnable {
    SearchActivityRefreshRunnable(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    final SearchActivity activity;

    public void run() {
        this.activity.updateAdapter(this.activity.searchAdapter);
    }
}

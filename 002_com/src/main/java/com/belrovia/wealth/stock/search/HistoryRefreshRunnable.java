/*
 * Refreshes the history list by passing the activity's history adapter to updateAdapter when run.
 */
package com.belrovia.wealth.stock.search;

final class HistoryRefreshRunnable implements Runnable {
    HistoryRefreshRunnable(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    final SearchActivity activity;

    public void run() {
        this.activity.updateAdapter(this.activity.historyAdapter);
    }
}

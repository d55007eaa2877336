/*
 * Delayed search task that keeps the query string captured when it was posted and passes it to the
 * activity's searchStocks when it runs.
 */
package com.belrovia.wealth.stock.search;

final class SearchQueryRunnable implements Runnable {

    private String query;
    final private SearchTextWatcher owner;

    SearchQueryRunnable(SearchTextWatcher ownerWatcher, String queryText) {
        owner = ownerWatcher;
        query = queryText;
    }

    @Override
    public void run() {
        owner.activity.searchStocks(query);
    }
}

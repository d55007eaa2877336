/*
 * Reads the default stock list from the portfolio data center and passes it, with the stored item
 * list and callback, to SearchActivity.markAndRun.
 */
package com.belrovia.wealth.stock.search;

import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;

import java.util.ArrayList;

final class DefaultStockListRunnable implements Runnable {
    final SearchActivity activity;
    ArrayList items;
    Runnable callback;

    DefaultStockListRunnable(SearchActivity activity, ArrayList items, Runnable callback) {
        super();
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    public void run() {
        // The list is fetched when the task runs, not when it is built, so it reflects the
        // portfolio at that moment.
        ArrayList portItems = PortfolioDataCenter.getInstence().getDefaultStockList();
        SearchActivity.markAndRun(this.items, portItems, this.callback);
    }
}

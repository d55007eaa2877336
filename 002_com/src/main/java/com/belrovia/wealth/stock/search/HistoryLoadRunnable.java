/*
 * Loads the logged-in user's search history and the default stock list, then posts both to the UI
 * thread inside a SearchResultsUpdateRunnable, which decides what the history box shows.
 */
package com.belrovia.wealth.stock.search;

import com.alipay.mobile.common.utils.StringUtils;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;
import com.belrovia.wealth.stock.search.manager.StockSearchHistoryManager;

import java.util.ArrayList;

final class HistoryLoadRunnable implements Runnable {

    final SearchActivity activity;

    HistoryLoadRunnable(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        StockSearchHistoryManager manager = StockSearchHistoryManager.getInstance();
        String userId = UserInfoReallyHelper.getLoginUserId();
        ArrayList historyItems;
        // With no user ID the history stays null, and the update runnable then hides the history
        // box, as it does for an empty list.
        if (StringUtils.isEmpty(userId)) {
            historyItems = null;
        } else {
            historyItems = manager.loadHistory(userId, false);
        }

        ArrayList portItems = PortfolioDataCenter.getInstence().getDefaultStockList();
        // Views are touched only inside the posted runnable, which runOnUiThread executes on the
        // UI thread.
        this.activity.runOnUiThread(new SearchResultsUpdateRunnable(activity, historyItems, portItems));
    }
}

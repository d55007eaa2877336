/*
 * Handles a tap on the clear-history control. It erases the stored search history on the IO
 * executor, while the click thread empties the in-memory history list, refreshes the history
 * adapter and hides the history box, then records a click event.
 */
package com.belrovia.wealth.stock.search;

import android.view.View;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.belrovia.wealth.stock.common.Utils.ThreadHelper;
import com.belrovia.wealth.stock.search.manager.StockSearchHistoryManager;

final class ClearHistoryClickListener implements View.OnClickListener {

    final private SearchActivity activity;

    ClearHistoryClickListener(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final StockSearchHistoryManager manager = StockSearchHistoryManager.getInstance();
        // clear the stored history on the IO thread
        ThreadHelper.acquireExecutor("IO").execute(new Runnable() {
            @Override
            public void run() {
                manager.clearAllCache();
            }
        });
        // The in-memory list is emptied without waiting for the background clear, so the screen
        // empties at once.
        activity.historyItems.clear();
        activity.updateAdapter(activity.historyAdapter);
        activity.historyBox.setVisibility(View.GONE);
        new Behavor.Builder("UC-STOCK-20").setSeedID("clearSearchHistory").click();
    }
}

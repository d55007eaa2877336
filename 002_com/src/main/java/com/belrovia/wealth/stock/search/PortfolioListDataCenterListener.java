/*
 * Receives portfolio list events from the data center for the search screen. After a successful
 * portfolio change, both the search-result and history adapters refresh their added state, so
 * their rows match the changed portfolio. An over-limit error is shown as a short toast. The other
 * callbacks do nothing.
 */
package com.belrovia.wealth.stock.search;

import android.widget.Toast;

import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter.IPortfolioListDataCenter;

import java.util.ArrayList;

final class PortfolioListDataCenterListener implements IPortfolioListDataCenter {
    final SearchActivity activity;

    PortfolioListDataCenterListener(SearchActivity activity) {
        this.activity = activity;
    }

    public void onPortfolioListChangedSuccess(ArrayList list, int count) {
        // Either adapter may not exist yet, so each one is checked on its own.
        if (this.activity.searchAdapter != null) {
            StockSearchListAdapter presentSearchAdapter = this.activity.searchAdapter;
            presentSearchAdapter.updateAddedState();
        }
        if (this.activity.historyAdapter != null) {
            StockSearchListAdapter presentHistoryAdapter = this.activity.historyAdapter;
            presentHistoryAdapter.updateAddedState();
        }
    }

    public void onPortfolioListChangedFail() {
    }

    public void onQueryPortfolioListFail() {
    }

    public void onQueryPortfolioListSuccess(ArrayList list, int count, boolean firstFlag, boolean secondFlag) {
    }

    public void onPortfolioOverLimitedError(String message) {
        // The toast appears only while the activity is resumed, so a screen in the background
        // shows no message.
        if (this.activity.resumed) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Applies a loaded history list to the search screen. If the field already holds text, the history
 * box is hidden and nothing else changes. Otherwise, results that are present are marked against
 * the default portfolio stocks, replace the history items and refresh the adapter, and when there
 * are no results the box is hidden.
 */
package com.belrovia.wealth.stock.search;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

final class SearchResultsUpdateRunnable implements Runnable {

    final SearchActivity activity;
    final ArrayList defaultStocks;
    final ArrayList results;

    SearchResultsUpdateRunnable(SearchActivity activity, ArrayList results, ArrayList defaultStocks) {
        super();
        this.activity = activity;
        this.results = results;
        this.defaultStocks = defaultStocks;
    }

    @Override
    public void run() {
        // Text may be typed between the load and this run, so the field is checked again here.
        if (activity.searchInput != null) {
            if (!TextUtils.isEmpty(this.activity.searchInput.getText().toString())) {
                activity.historyBox.setVisibility(View.GONE);
                return;
            }
        }
        SearchActivity.showHistory(this.activity);
        if ((this.results != null) && (!this.results.isEmpty())) {
            SearchActivity.markPortfolioItems(this.results, this.defaultStocks);
            this.activity.historyItems.clear();
            this.activity.historyItems.addAll(this.results);
            this.activity.updateAdapter(this.activity.historyAdapter);
            return;
        }
        this.activity.historyBox.setVisibility(View.GONE);
    }
}

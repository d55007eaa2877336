/*
 * Opens the stock detail for a tapped row, reading the row index from the clicked view's position
 * tag and passing it to the adapter.
 */
package com.belrovia.wealth.stock.search;

import android.view.View;

final class SearchItemClickListener implements View.OnClickListener {

    final private StockSearchListAdapter adapter;

    SearchItemClickListener(StockSearchListAdapter adapter) {
        super();

        this.adapter = adapter;
    }

    public void onClick(View clicked) {
        StockSearchListAdapter.openStockDetail(this.adapter, StockSearchListAdapter.getPositionTag(clicked));
    }
}

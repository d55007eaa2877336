/*
 * Passes the search button's view id to the title bar's listener when one is set; without a
 * listener the click does nothing.
 */
package com.belrovia.wealth.stock.common;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final StockTitleBar titleBar;

    SearchClickListener(StockTitleBar stockTitleBar) {
        this.titleBar = stockTitleBar;
    }

    public final void onClick(View view) {
        if (this.titleBar.listener != null) {
            this.titleBar.listener.onItemClicked(view.getId());
        }
    }
}

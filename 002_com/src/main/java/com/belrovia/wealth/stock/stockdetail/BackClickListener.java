/*
 * Click handler that finishes the owning StockDetailActivity, so tapping the bound control closes
 * the detail page.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final StockDetailActivity activity;

    BackClickListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

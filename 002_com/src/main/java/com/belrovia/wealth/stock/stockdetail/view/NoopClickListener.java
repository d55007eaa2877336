/*
 * A click listener that ignores every click, holding a reference to the five-day chart view it was
 * made for.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final AFWStockDetailFiveDaysTimeSharingView view;

    NoopClickListener(AFWStockDetailFiveDaysTimeSharingView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {

    }
}

/*
 * Click listener tied to a vertical K-line view whose onClick body is empty, so a tap on the
 * attached view triggers no action.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final AFWStockDetailKLineView klineDetailView;

    EmptyClickListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void onClick(View view) {
    }
}

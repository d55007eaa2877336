/*
 * Holds a reference to the horizontal K-line view, but its onClick body is empty, so a click on
 * the view it is attached to changes nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class EmptyHorizontalClickListener implements View.OnClickListener {
    final AFWStockDetailKLineViewHorizontal klineView;

    EmptyHorizontalClickListener(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void onClick(View view) {
    }
}

package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

/**
 * A landscape-view click listener whose onClick does nothing.
 */
final class EmptyHorizontalClickListener implements View.OnClickListener {
    final AFWStockDetailKLineViewHorizontal this$0;

    EmptyHorizontalClickListener(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.this$0 = aFWStockDetailKLineViewHorizontal;
    }

    public final void onClick(View view) {
    }
}

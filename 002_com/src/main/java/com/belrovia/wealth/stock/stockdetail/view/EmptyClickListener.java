package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

/**
 * A click listener whose onClick does nothing.
 */
final class EmptyClickListener implements View.OnClickListener {
    final AFWStockDetailKLineView this$0;

    EmptyClickListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    public final void onClick(View view) {
    }
}

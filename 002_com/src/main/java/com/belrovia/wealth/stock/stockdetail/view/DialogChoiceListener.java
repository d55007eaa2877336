/*
 * Dialog click callback that stores the index of the chosen item in the vertical K-line view's
 * pendingCount, replacing any earlier choice.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
    final AFWStockDetailKLineView klineDetailView;

    DialogChoiceListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.klineDetailView = aFWStockDetailKLineView;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.klineDetailView.pendingCount = i;
    }
}

package com.belrovia.wealth.stock.stockdetail.view;

import android.content.DialogInterface;

final class DialogChoiceListener implements DialogInterface.OnClickListener {
    final AFWStockDetailKLineView this$0;

    DialogChoiceListener(AFWStockDetailKLineView aFWStockDetailKLineView) {
        this.this$0 = aFWStockDetailKLineView;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only records the chosen index in pendingCount. Nothing here dismisses the dialog.
        this.this$0.pendingCount = i;
    }
}

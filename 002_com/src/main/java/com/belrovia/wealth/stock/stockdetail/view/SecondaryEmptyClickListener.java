/*
 * A click listener tied to the horizontal view; its onClick body is empty, so a click does
 * nothing.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

final class SecondaryEmptyClickListener implements OnClickListener {
    final AFWStockDetailTimeSharingHorizontalView view;

    SecondaryEmptyClickListener(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    public final void onClick(View v) {
    }
}

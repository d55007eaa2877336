/*
 * A click listener whose onClick does nothing. Setting it on a view makes that view clickable and
 * consumes taps without any action.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import android.view.View.OnClickListener;

final class NoOpClickListener implements OnClickListener {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    NoOpClickListener(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void onClick(View v) {
    }
}

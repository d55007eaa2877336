/*
 * Click listener tied to the time-sharing view. Its onClick takes no action, and the stored view
 * reference is not read here.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener {
    final AFWStockDetailTimeSharingView timeSharingView;

    EmptyClickListener2(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void onClick(View v) {
    }
}

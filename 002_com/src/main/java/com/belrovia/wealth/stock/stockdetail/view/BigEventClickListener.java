/*
 * Forwards a tap to the big-event view's static doEventCancel, passing the view that created this
 * listener.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class BigEventClickListener implements View.OnClickListener {

    final AFWStockDetailBigEventView bigEventView;

    BigEventClickListener(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void onClick(View v) {
        AFWStockDetailBigEventView.doEventCancel(this.bigEventView);
    }
}

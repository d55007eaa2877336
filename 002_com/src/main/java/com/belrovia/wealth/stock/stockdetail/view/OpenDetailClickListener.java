/*
 * On click, builds an Intent aimed at StockDetailActivityHorizontal using the view's mContext. It
 * attaches the view's stockDetails under the extra key stock_detail_data, reading the value at
 * click time.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.belrovia.wealth.stock.stockdetail.StockDetailActivityHorizontal;

final class OpenDetailClickListener implements OnClickListener {
    final AFWStockDetailFiveDaysTimeSharingHorizontalView timeSharingView;

    OpenDetailClickListener(AFWStockDetailFiveDaysTimeSharingHorizontalView aFWStockDetailFiveDaysTimeSharingHorizontalView) {
        this.timeSharingView = aFWStockDetailFiveDaysTimeSharingHorizontalView;
    }

    public final void onClick(View v) {
        new Intent(this.timeSharingView.mContext, StockDetailActivityHorizontal.class).putExtra("stock_detail_data", this.timeSharingView.stockDetails);
    }
}

/*
 * Holds the StockDetailActivity for the detail page's popup window click callbacks; it overrides
 * no interface methods.
 */
package com.belrovia.wealth.stock.stockdetail;

import com.belrovia.wealth.stock.stockdetail.view.StockDetailPopupWindow;

final class PopupWindowClickListener implements StockDetailPopupWindow.IPopupWindowClickListener {
    final StockDetailActivity activity;

    PopupWindowClickListener(StockDetailActivity activity) {
        this.activity = activity;
    }
}

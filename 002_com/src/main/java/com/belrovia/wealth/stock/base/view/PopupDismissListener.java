/*
 * Closes the contract popup when the dismiss icon is clicked, calling dismiss only while the popup
 * is still showing.
 */
package com.belrovia.wealth.stock.base.view;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
    final StockContractPopupWindow popupWindow;

    PopupDismissListener(StockContractPopupWindow stockContractPopupWindow) {
        this.popupWindow = stockContractPopupWindow;
    }

    public final void onClick(View v) {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}

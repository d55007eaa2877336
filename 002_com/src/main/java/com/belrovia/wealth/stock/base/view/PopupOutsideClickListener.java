/*
 * Closes the contract popup when its outside button is tapped; the isShowing check skips dismiss
 * once the popup has already closed.
 */
package com.belrovia.wealth.stock.base.view;

import android.view.View;

final class PopupOutsideClickListener implements View.OnClickListener {
    final StockContractPopupWindow popupWindow;

    PopupOutsideClickListener(StockContractPopupWindow stockContractPopupWindow) {
        this.popupWindow = stockContractPopupWindow;
    }

    public final void onClick(View v) {
        if (this.popupWindow.isShowing()) {
            this.popupWindow.dismiss();
        }
    }
}

/*
 * Keeps the popup's agree button enabled exactly while the agreement checkbox is checked, so the
 * user must tick it before agreeing.
 */
package com.belrovia.wealth.stock.base.view;

import android.widget.CompoundButton;

final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final StockContractPopupWindow popupWindow;

    AgreeCheckListener(StockContractPopupWindow stockContractPopupWindow) {
        this.popupWindow = stockContractPopupWindow;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.popupWindow.agreeButton.setEnabled(isChecked);
    }
}

/*
 * Handles a click by calling clearSelect on the AUFilterMenuView it was built with.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class FilterClearClickListener implements View.OnClickListener {
    final AUFilterMenuView filterMenu;

    FilterClearClickListener(AUFilterMenuView filterMenu) {
        this.filterMenu = filterMenu;
    }

    @Override
    public final void onClick(View v) {
        filterMenu.clearSelect();
    }
}

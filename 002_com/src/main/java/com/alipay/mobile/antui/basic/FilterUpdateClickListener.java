/*
 * Handles a click by calling updateData on the given AUFilterMenuView.
 */
package com.alipay.mobile.antui.basic;

import android.view.View;

final class FilterUpdateClickListener implements View.OnClickListener {
    final AUFilterMenuView filterMenu;

    FilterUpdateClickListener(AUFilterMenuView filterMenu) {
        this.filterMenu = filterMenu;
    }

    @Override
    public final void onClick(View v) {
        filterMenu.updateData();
    }
}

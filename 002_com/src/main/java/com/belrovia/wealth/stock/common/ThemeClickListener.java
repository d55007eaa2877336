/*
 * When a listener is set, a theme button click disables the theme button, refreshes its icon and
 * the tab colors, then forwards the view id; without a listener nothing happens.
 */
package com.belrovia.wealth.stock.common;

import android.view.View;

final class ThemeClickListener implements View.OnClickListener {
    final StockTitleBar titleBar;

    ThemeClickListener(StockTitleBar stockTitleBar) {
        this.titleBar = stockTitleBar;
    }

    public final void onClick(View view) {
        if (this.titleBar.listener != null) {
            this.titleBar.setThemeBtnEnable(false);
            this.titleBar.updateThemeBtnState();
            this.titleBar.listener.onItemClicked(view.getId());
        }
    }
}

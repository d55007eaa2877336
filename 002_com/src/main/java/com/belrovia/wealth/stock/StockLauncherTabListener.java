/*
 * Tab layout listener tied to a StockLauncherLayout; it overrides nothing from
 * AFWSTabLayoutListener.
 */
package com.belrovia.wealth.stock;

import com.belrovia.wealth.stock.common.tabLayout.AFWSTabLayoutListener;

final class StockLauncherTabListener extends AFWSTabLayoutListener
{
    final StockLauncherLayout layout;

    StockLauncherTabListener(StockLauncherLayout parent)
    {
        this.layout = parent;
    }

}

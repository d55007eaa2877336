/*
 * Groups the views of one plate row as package-private fields: a root layout, three plate item
 * views (top, middle, bottom) and three split views, with no logic of its own.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.belrovia.wealth.stock.stockplate.view.PlateItemLayoutView;
import com.belrovia.wealth.themeuiwidget.StockLinearLayout;
import com.belrovia.wealth.themeuiwidget.StockSplitView;

final class PlateChildHolder {
    StockLinearLayout rootLayout;
    PlateItemLayoutView topPlateItem;
    PlateItemLayoutView middlePlateItem;
    PlateItemLayoutView bottomPlateItem;
    StockSplitView topSplitView;
    StockSplitView middleSplitView;
    StockSplitView bottomSplitView;

    PlateChildHolder() {
    }
}

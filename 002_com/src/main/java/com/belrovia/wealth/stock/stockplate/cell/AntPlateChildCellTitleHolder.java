/*
 * Holder for the single title view of the plate child cell.
 */
package com.belrovia.wealth.stock.stockplate.cell;

import com.belrovia.wealth.themeuiwidget.StockTextView;

final class AntPlateChildCellTitleHolder {
    /**
     * 标题名称
     */
    StockTextView titleView;
}

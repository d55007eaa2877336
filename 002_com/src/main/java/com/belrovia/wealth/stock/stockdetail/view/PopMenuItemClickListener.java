/*
 * Handles a pick in a cell's pop menu: the chosen sub-cell is treated as a tab click and reported
 * as shown with its row, and then the menu is dismissed.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.belrovia.wealth.stock.common.pop.StockPopMenu;
import com.belrovia.wealth.transformer.model.TransformerCellModel;

final class PopMenuItemClickListener implements AdapterView.OnItemClickListener {
    final StockPopMenu popMenu;
    final TransformerCellModel.ItemInCell parentCell;
    final GroupTabView groupTabView;

    PopMenuItemClickListener(GroupTabView groupTabView, TransformerCellModel.ItemInCell itemInCell, StockPopMenu stockPopMenu) {
        this.groupTabView = groupTabView;
        this.parentCell = itemInCell;
        this.popMenu = stockPopMenu;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The row position i indexes the parent cell's list directly, so the menu rows must match
        // that list's order and length.
        TransformerCellModel.ItemInCell itemInCell = this.parentCell.list.get(i);
        this.groupTabView.onTabClick(itemInCell, this.groupTabView.getCellIndex(itemInCell.name), false);
        this.groupTabView.onCellShown(itemInCell.name, i);
        StockPopMenu stockPopMenu = this.popMenu;
        // Dismiss is skipped when the context is not an Activity, when the Activity is finishing,
        // or when there is no popup window.
        if (stockPopMenu.context != null && (stockPopMenu.context instanceof Activity) && !((Activity) stockPopMenu.context).isFinishing() && stockPopMenu.popupWindow != null) {
            stockPopMenu.popupWindow.dismiss();
        }
    }
}

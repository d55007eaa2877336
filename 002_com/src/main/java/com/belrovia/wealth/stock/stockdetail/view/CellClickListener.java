/*
 * Click handler for a grouped tab cell: it opens the cell's pop menu at the clicked view, then
 * reports the cell as shown.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.belrovia.wealth.transformer.model.TransformerCellModel;

final class CellClickListener implements View.OnClickListener {
    final int index;
    final TransformerCellModel.ItemInCell cell;
    final GroupTabView groupTabView;

    CellClickListener(GroupTabView groupTabView, TransformerCellModel.ItemInCell itemInCell, int i) {
        this.groupTabView = groupTabView;
        this.cell = itemInCell;
        this.index = i;
    }

    public final void onClick(View view) {
        this.groupTabView.showPopMenu(view, this.cell, this.index);
        // Passes -1 in place of a position, unlike the pop menu item path, which passes the chosen
        // row.
        this.groupTabView.onCellShown(this.cell.name, -1);
    }
}

/*
 * Click handler for a tab cell: it forwards the click to GroupTabView.onTabClick with the cell's
 * index and a toggle flag fixed at construction, then reports the cell as shown with -1.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

import com.belrovia.wealth.transformer.model.TransformerCellModel;

final class CellToggleClickListener implements View.OnClickListener {
    final boolean toggleState;
    final TransformerCellModel.ItemInCell cell;
    final GroupTabView groupTabView;

    CellToggleClickListener(GroupTabView groupTabView, TransformerCellModel.ItemInCell itemInCell, boolean z) {
        this.groupTabView = groupTabView;
        this.cell = itemInCell;
        this.toggleState = z;
    }

    public final void onClick(View view) {
        // The index is fetched by name through getCellIndex on each click, not fixed when the
        // listener is built.
        this.groupTabView.onTabClick(this.cell, this.groupTabView.getCellIndex(this.cell.name), this.toggleState);
        this.groupTabView.onCellShown(this.cell.name, -1);
    }
}

package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.transformer.model.TransformerCellModel;

/**
 * Pushes every entry of cellDataList back through onCellHidden (the exposure tracking) with its position; an empty list
 * does nothing.
 */
final class CellNameRefreshRunnable implements Runnable {
    final GroupTabView groupTabView;

    CellNameRefreshRunnable(GroupTabView groupTabView) {
        this.groupTabView = groupTabView;
    }

    public final void run() {
        int i = 0;
        TransformerCellModel.ItemInCell itemInCell = null;
        while (true) {
            int i2 = i;
            // Size is read on each pass, so the loop follows the list's current length.
            if (i2 < this.groupTabView.cellDataList.size()) {
                TransformerCellModel.ItemInCell itemInCell2 = (TransformerCellModel.ItemInCell) this.groupTabView.cellDataList.get(i2);
                this.groupTabView.onCellHidden(itemInCell2.name, i2);
                i = i2 + 1;
            } else {
                return;
            }
        }
    }
}

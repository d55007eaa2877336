/*
 * Runnable posted by GroupEmptyCell that shows the cell's empty line, reading the holder when it
 * runs.
 */
package com.belrovia.wealth.stock.stockdetail.view.emptyview;

import android.view.View;

final class GroupEmptyShowTask implements Runnable {
    final GroupEmptyCell cell;

    GroupEmptyShowTask(GroupEmptyCell cell) {
        this.cell = cell;
    }

    @Override
    public final void run() {
        cell.holder.view.setVisibility(View.VISIBLE);
    }
}

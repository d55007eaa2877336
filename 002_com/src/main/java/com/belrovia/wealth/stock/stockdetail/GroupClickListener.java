/*
 * Consumes every group click by returning true, so tapping a group header never expands or
 * collapses it.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final StockDetailActivity activity;

    GroupClickListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}

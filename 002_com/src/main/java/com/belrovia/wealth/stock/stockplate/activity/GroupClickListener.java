/*
 * Returns true for every group click, telling ExpandableListView the click is handled, so tapping
 * never collapses a group and groups stay as expandAllGroups left them.
 */
package com.belrovia.wealth.stock.stockplate.activity;

import android.view.View;
import android.widget.ExpandableListView;

final class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final MarketTrendDetailActivity activity;

    GroupClickListener(MarketTrendDetailActivity marketTrendDetailActivity) {
        this.activity = marketTrendDetailActivity;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
        return true;
    }
}

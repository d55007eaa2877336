/*
 * Consumes every group click on the plate list.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

final class PlateGroupClickListener implements OnGroupClickListener {
    final PlateFragment fragment;

    PlateGroupClickListener(PlateFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true marks the click as handled, so ExpandableListView skips its default
        // expand or collapse and groups stay as they are.
        return true;
    }
}

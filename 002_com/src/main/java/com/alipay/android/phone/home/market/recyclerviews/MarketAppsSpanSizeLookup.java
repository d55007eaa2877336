package com.alipay.android.phone.home.market.recyclerviews;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

final class MarketAppsSpanSizeLookup extends SpanSizeLookup{
    final MarketAppsRecyclerView recyclerView;

    MarketAppsSpanSizeLookup(MarketAppsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // View type 1 takes a single cell, the other known types span the whole row of four.
    @Override
    public final int getSpanSize(int position) {
        // Because type-1 items share a four-cell row, AppTypeSegmentUtil can look four positions
        // ahead to reach the next row.
        switch(this.recyclerView.adapter.getItemViewType(position)) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 4;
            case 1:
                return 1;

            default:
                return -1;
        }
    }
}

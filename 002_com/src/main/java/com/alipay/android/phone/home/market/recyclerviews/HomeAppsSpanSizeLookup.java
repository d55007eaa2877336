package com.alipay.android.phone.home.market.recyclerviews;

import android.support.v7.widget.GridLayoutManager.SpanSizeLookup;

final class HomeAppsSpanSizeLookup extends SpanSizeLookup{
    final HomeAppsRecyclerView recyclerView;

    HomeAppsSpanSizeLookup(HomeAppsRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    // View type 0 spans the whole row of four, type 1 takes a single cell.
    @Override
    public final int getSpanSize(int position) {
        // Reads the view's adapter field directly. The layout manager built in onFinishInflate
        // queries only after that field is set.
        switch(this.recyclerView.adapter.getItemViewType(position)) {
            case 0:
                return 4;
            case 1:
                return 1;

            default:
                return -1;
        }
    }
}

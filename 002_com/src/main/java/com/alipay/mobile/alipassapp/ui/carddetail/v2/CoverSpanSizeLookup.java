/*
 * Sizes cells in the cover grid. Positions that the grid adapter reports as headers span every
 * column of the GridLayoutManager, and all other positions take one column.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v7.widget.GridLayoutManager;

final class CoverSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CardCoverContent content;
    final GridLayoutManager manager;

    CoverSpanSizeLookup(CardCoverContent content, GridLayoutManager manager) {
        this.content = content;
        this.manager = manager;
    }

    @Override
    public final int getSpanSize(int position) {
        return content.gridAdapter.isHeader(position) ? manager.getSpanCount() : 1;
    }
}

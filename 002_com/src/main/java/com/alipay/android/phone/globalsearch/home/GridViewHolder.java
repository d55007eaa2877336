/*
 * Keeps a grid row's GridView and its lazily created inner adapter, stored in the row view's tag.
 */
package com.alipay.android.phone.globalsearch.home;

import android.widget.GridView;

final class GridViewHolder
{
    GridItemAdapter adapter;
    GridView gridView;
    final GridAdapter owner;

    private GridViewHolder(GridAdapter adapter) {
        super();
        this.owner = adapter;
    }

    GridViewHolder(GridAdapter adapter, byte b) {
        this(adapter);
    }
}

/*
 * Per-item long-click listener that stores its position and selected flag when it is built, then
 * reports them with the view to the layout's listener.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

final class GridItemLongClickHandler implements View.OnLongClickListener {
    final int position;
    final Boolean selected;
    final GridMatchBaseLayout layout;

    GridItemLongClickHandler(GridMatchBaseLayout gridMatchBaseLayout, int i, Boolean bool) {
        this.layout = gridMatchBaseLayout;
        this.position = i;
        this.selected = bool;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.layout.listener.onItemLongClick(this.position, view, this.selected);
        // Returning false leaves the long click unconsumed by this handler.
        return false;
    }
}

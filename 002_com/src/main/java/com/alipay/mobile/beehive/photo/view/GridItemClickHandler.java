/*
 * Per-item click listener that stores its position and selected flag when it is built, then passes
 * them with the clicked view to the layout's listener.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

final class GridItemClickHandler implements View.OnClickListener {
    final int position;
    final Boolean selected;
    final GridMatchBaseLayout layout;

    GridItemClickHandler(GridMatchBaseLayout gridMatchBaseLayout, int i, Boolean bool) {
        this.layout = gridMatchBaseLayout;
        this.position = i;
        this.selected = bool;
    }

    @Override
    public final void onClick(View view) {
        // layout.listener is read at click time without a null check, so it must be set before any
        // click.
        this.layout.listener.onItemClick(this.position, view, this.selected);
    }
}

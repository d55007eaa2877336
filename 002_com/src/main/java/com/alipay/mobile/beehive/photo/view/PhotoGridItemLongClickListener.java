/*
 * Long-click listener bound to one item position that reports the position, view and owning
 * PhotoGridLayout to the layout's listener.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

final class PhotoGridItemLongClickListener implements View.OnLongClickListener {
    final int position;
    final PhotoGridLayout layout;

    PhotoGridItemLongClickListener(PhotoGridLayout photoGridLayout, int i) {
        this.layout = photoGridLayout;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.layout.listener.onItemLongClick(this.position, view, this.layout);
        // false leaves the long click unconsumed by this listener.
        return false;
    }
}

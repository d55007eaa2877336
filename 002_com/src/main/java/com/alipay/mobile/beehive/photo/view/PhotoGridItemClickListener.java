/*
 * Click listener bound to one item position that reports the position, the clicked view and the
 * owning PhotoGridLayout to the layout's listener.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

final class PhotoGridItemClickListener implements View.OnClickListener {
    final int position;
    final PhotoGridLayout layout;

    PhotoGridItemClickListener(PhotoGridLayout photoGridLayout, int i) {
        this.layout = photoGridLayout;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // layout.listener is not null-checked here, so it must be set first.
        this.layout.listener.onItemClick(this.position, view, this.layout);
    }
}

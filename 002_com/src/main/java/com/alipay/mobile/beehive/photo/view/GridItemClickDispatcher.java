/*
 * Adapts OnGridItemClickListener callbacks to a PhotoGridMatchLayout.OnItemClickListener, passing
 * position, view and selected flag straight through. A null listener makes both clicks and long
 * clicks no-ops.
 */
package com.alipay.mobile.beehive.photo.view;

import android.view.View;

/**
 * 用来处理Grid中的点击事件和长按事件
 * 
 */
final class GridItemClickDispatcher implements OnGridItemClickListener {
    final PhotoGridMatchLayout.OnItemClickListener listener;
    final PhotoGridMatchLayout layout;

    GridItemClickDispatcher(PhotoGridMatchLayout photoGridMatchLayout,
            PhotoGridMatchLayout.OnItemClickListener onItemClickListener) {
        this.layout = photoGridMatchLayout;
        this.listener = onItemClickListener;
    }

    @Override
    public final void onItemClick(int position, View view, boolean selected) {
        if (this.listener != null) {
            // The fourth argument is always null on this path.
            this.listener.onItemClick(position, view, selected, null);
        }
    }

    @Override
    public final void onItemLongClick(int position, View view, boolean selected) {
        if (this.listener != null) {
            this.listener.onItemLongClick(position, view, selected, null);
        }
    }
}

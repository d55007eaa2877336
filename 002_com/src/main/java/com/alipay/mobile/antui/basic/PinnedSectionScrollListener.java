/*
 * Forwards every scroll callback to an optional delegate listener, then keeps the pinned section
 * shadow of an AUPinnedSectionListView in step with the first visible item. It also asks for more
 * items when the last item becomes visible. Shadow and load-more handling run only when there is
 * an adapter and at least one visible item.
 */
package com.alipay.mobile.antui.basic;

import android.widget.AbsListView;
import android.widget.ListAdapter;

final class PinnedSectionScrollListener implements AbsListView.OnScrollListener {
    final AUPinnedSectionListView listView;

    PinnedSectionScrollListener(AUPinnedSectionListView listView) {
        this.listView = listView;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.listView.mDelegateOnScrollListener != null) {
            this.listView.mDelegateOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        ListAdapter adapter = this.listView.getAdapter();
        if (adapter != null && visibleItemCount != 0) {
            // When the first visible item is itself a pinned type, a shadow is kept only once that
            // item has moved off the top padding; if it sits exactly at the padding, the shadow is
            // destroyed.
            if (AUPinnedSectionListView.isItemViewTypePinned(adapter, adapter.getItemViewType(firstVisibleItem))) {
                if (this.listView.getChildAt(0).getTop() != this.listView.getPaddingTop()) {
                    this.listView.ensureShadowForPosition(firstVisibleItem, firstVisibleItem, visibleItemCount);
                } else {
                    this.listView.destroyPinnedShadow();
                }
            } else {
                // Otherwise the shadow follows the section found for the first visible item; a
                // negative result means no section, so the shadow is removed.
                int sectionPosition = this.listView.findCurrentSectionPosition(firstVisibleItem);
                if (sectionPosition >= 0) {
                    this.listView.ensureShadowForPosition(sectionPosition, firstVisibleItem, visibleItemCount);
                } else {
                    this.listView.destroyPinnedShadow();
                }
            }
            // Example: first 20 plus 5 visible equals a total of 25. isLoading is set before the
            // callback, so later scrolls don't fire it again until isLoading is reset.
            if (!this.listView.isLoading && this.listView.hasMoreItems && firstVisibleItem + visibleItemCount == totalItemCount && this.listView.onLoadMoreListener != null) {
                this.listView.isLoading = true;
                this.listView.onLoadMoreListener.onLoadMoreItems();
            }
        }
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (this.listView.mDelegateOnScrollListener != null) {
            this.listView.mDelegateOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}

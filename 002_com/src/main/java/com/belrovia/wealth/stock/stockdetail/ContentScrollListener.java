/*
 * Keeps a pinned copy of a header and the nav bar in step with the list's scroll position, and
 * triggers exposure reporting when scrolling stops. The activity's pageVisible flag records
 * whether the sticky container is currently shown.
 */
package com.belrovia.wealth.stock.stockdetail;

import android.view.View;
import android.widget.AbsListView;

import com.belrovia.wealth.stock.stockdetail.listener.BaseOnScrollListener;
import com.belrovia.wealth.transformer.core.TransformerEngine;

final class ContentScrollListener extends BaseOnScrollListener {
    final StockDetailActivity activity;

    ContentScrollListener(StockDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A non-null result means a view should be pinned at the top; null means the sticky
        // container should be hidden.
        View stickyHeaderView = activity.adapter.getStickyView(firstVisibleItem);
        if (stickyHeaderView != null) {// 需要显示吸顶
            if (!activity.pageVisible) {
                // The header view is added only once. Later appearances just make the container
                // visible again, so the first view returned stays the one shown.
                if (activity.stickView.getChildCount() == 0) {
                    activity.stickView.addView(stickyHeaderView);
                } else {
                    activity.stickView.setVisibility(View.VISIBLE);
                }
                activity.pageVisible = true;
            }

        }

        if (stickyHeaderView == null) {// 隐藏吸顶View
            if (activity.pageVisible) {
                activity.stickView.setVisibility(View.GONE);
                activity.pageVisible = false;
            }
        }
        // Any scroll past the first item switches the nav bar to its third layout; back at item 0
        // it reverts to the second.
        if (firstVisibleItem > 0) {
            activity.navBar.showThirdLayout();
        } else {
            activity.navBar.showSecondLayout();
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        switch (scrollState) {
            // Exposure is reported only once scrolling settles, not on every scroll frame.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                TransformerEngine.INSTANCE.doExposure(activity.tagIdentity, 0);
                break;
            default:
                break;
        }

    }
}

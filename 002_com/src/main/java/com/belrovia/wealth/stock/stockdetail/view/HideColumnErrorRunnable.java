/*
 * Runnable that puts the horizontal K-line view's loading view into state 3 and takes the right
 * column out of layout.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;

final class HideColumnErrorRunnable implements Runnable {
    final AFWStockDetailKLineViewHorizontal klineView;

    HideColumnErrorRunnable(AFWStockDetailKLineViewHorizontal aFWStockDetailKLineViewHorizontal) {
        this.klineView = aFWStockDetailKLineViewHorizontal;
    }

    public final void run() {
        // Shows loading state 3, then hides the right column if it exists.
        this.klineView.mLoadingView.showState(3);
        // The null check lets this run while mRightView is unassigned; GONE also frees the
        // column's space.
        if (this.klineView.mRightView != null) {
            this.klineView.mRightView.setVisibility(View.GONE);
        }
    }
}

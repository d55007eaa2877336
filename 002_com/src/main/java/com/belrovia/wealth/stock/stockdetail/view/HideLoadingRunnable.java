/*
 * Runnable that acts only on the horizontal K-line view passed to its constructor, logging under
 * that view's kline tag before changing its widgets.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import android.view.View;
import com.belrovia.wealth.stock.log.Logger;

/**
 * Sets loading state 3 and hides the right column if it exists.
 */
final class HideLoadingRunnable implements Runnable {
    final AFWSDMinuteTypeKLineHorizontalView view;

    HideLoadingRunnable(AFWSDMinuteTypeKLineHorizontalView view) {
        this.view = view;
    }

    public final void run() {
        Logger.logDebug("AFWSDMinuteTypeKLineHorizontalView", this.view.klineLogTag, "runOnUiThread 7");
        this.view.loadingView.showState(3);
        // GONE, unlike INVISIBLE, also gives up the column's space in the layout.
        if (this.view.rightColumn != null) {
            this.view.rightColumn.setVisibility(View.GONE);
        }
    }
}

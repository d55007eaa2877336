/*
 * Decides whether the big-event highlight animation should start: it runs only when a model
 * exists, has been neither animated nor read, and the convert view is wholly visible and carries
 * the big-event container id.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.stock.R;
import com.belrovia.wealth.stock.log.Logger;

final class BigEventDisplayRunnable implements Runnable {

    final AFWStockDetailBigEventView bigEventView;

    BigEventDisplayRunnable(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void run() {
        if (this.bigEventView.bigEventModel != null) {
            if (!this.bigEventView.bigEventModel.hasDoneAnimation && !this.bigEventView.bigEventModel.hasRead) {
                if (this.bigEventView.convertView != null) {
                    int currentViewId = this.bigEventView.convertView.getId();
                    Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "onDisplay -> id: " + currentViewId + ", big event id: " + R.id.stockdetail_big_event_container);

                    if (AFWStockDetailBigEventView.isTheWholeViewVisible(this.bigEventView.convertView)) {
                        if (currentViewId == R.id.stockdetail_big_event_container) {
                            // The flag is set before startAnimation, so a later run of this check
                            // for the same model skips the animation instead of repeating it.
                            this.bigEventView.bigEventModel.hasDoneAnimation = true;
                            AFWStockDetailBigEventView.startAnimation(this.bigEventView);
                        }
                    }
                }
            }
        }
    }
}

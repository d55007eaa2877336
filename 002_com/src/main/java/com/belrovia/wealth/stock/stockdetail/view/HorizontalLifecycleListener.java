/*
 * Reacts to lifecycle and tab events from the horizontal time-sharing chart by starting QEngine
 * requests on AFWStockDetailTimeSharingHorizontalView. Switching to one panel first clears the
 * other panel's pending flag and unregisters that panel's QEngine tag, then requests its own data.
 * After a switch, only the bid/ask or the tick registration is renewed.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.listener.ITimeSharingLifecycleListener;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;

final class HorizontalLifecycleListener implements ITimeSharingLifecycleListener {
    final AFWStockDetailTimeSharingHorizontalView view;

    HorizontalLifecycleListener(AFWStockDetailTimeSharingHorizontalView view) {
        this.view = view;
    }

    /**
     * The last tick's date is passed as the cursor for the next page; with a null or empty
     * tickList, nothing is requested.
     */
    public final void queryNextPageData() {
        if (view.tickList != null && view.tickList.size() > 0) {
            QEngineTickModel lastModel = (QEngineTickModel) view.tickList.get(view.tickList.size() - 1);
            AFWStockDetailTimeSharingHorizontalView.requestMoreTicks(view, lastModel.date);
        }
    }

    public final void onMingXiInit() {
        if (view.timeSharingView != null) {
            view.timeSharingView.setMingXiState(8);
        }
    }

    public final void onPanKouInit() {
        view.requestBidAsk();
    }

    public final void onPanKouClick() {
        AFWStockDetailTimeSharingHorizontalView.clearTicksPending(view);
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingHorizontalView_TicksQengineTag", 256);
        view.requestBidAsk();
    }

    public final void onMingXiClick() {
        AFWStockDetailTimeSharingHorizontalView.clearBidAskPending(view);
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingHorizontalView_BidAskQengineTag", 8);
        view.requestTicks();
    }

    public final void onMingXiRetry() {
        if (view.timeSharingView != null) {
            view.timeSharingView.setMingXiState(8);
        }
        // Drops the existing tick registration (its tag with type 256) before requesting ticks
        // again.
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingHorizontalView_TicksQengineTag", 256);
        view.requestTicks();
    }
}

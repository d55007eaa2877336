/*
 * Reacts when the time-sharing panel switches between its order-book and tick views or asks for
 * more ticks. Selecting one view unregisters the other view's QEngine subscription under its fixed
 * tag before requesting the chosen data, so only one of the two feeds stays registered.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.financechart.listener.ITimeSharingLifecycleListener;
import com.belrovia.wealth.qengine.api.QEngineServer;
import com.belrovia.wealth.qengine.logic.model.QEngineTickModel;

final class TimeSharingLifecycleListener implements ITimeSharingLifecycleListener {
    final AFWStockDetailTimeSharingView timeSharingView;

    TimeSharingLifecycleListener(AFWStockDetailTimeSharingView aFWStockDetailTimeSharingView) {
        this.timeSharingView = aFWStockDetailTimeSharingView;
    }

    public final void queryNextPageData() {
        // Paging uses the date of the last loaded tick as the cursor. With no ticks loaded there
        // is no cursor, and nothing is requested.
        if (this.timeSharingView.mingxiList != null && this.timeSharingView.mingxiList.size() > 0) {
            QEngineTickModel model = (QEngineTickModel) this.timeSharingView.mingxiList.get(this.timeSharingView.mingxiList.size() - 1);
            this.timeSharingView.loadMoreTicks(model.date);
        }
    }

    public final void onPanKouInit() {
        this.timeSharingView.requestBidAsk();
    }

    public final void onMingXiInit() {
        if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.setMingXiState(8);
        }
    }

    public final void onPanKouClick() {
        this.timeSharingView.ticksRequested = false;
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingView_TicksQengineTag", 256);
        this.timeSharingView.requestBidAsk();
    }

    public final void onMingXiClick() {
        this.timeSharingView.bidAskEnabled = false;
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingView_BidAskQengineTag", 8);
        this.timeSharingView.requestTicks();
    }

    /**
     * A retry first resets the panel to state 8, as onMingXiInit does. It then drops the current
     * tick subscription and requests the ticks again.
     */
    public final void onMingXiRetry() {
        if (this.timeSharingView.timeSharingView != null) {
            this.timeSharingView.timeSharingView.setMingXiState(8);
        }
        QEngineServer.getInstance().unRegisterData("AFWStockDetailTimeSharingView_TicksQengineTag", 256);
        this.timeSharingView.requestTicks();
    }
}

package com.belrovia.wealth.stock.stockdetail.view;

import com.belrovia.wealth.uiwidget.common.ui.view.AFModuleLoadingView;

/**
 * Shows the landscape K-line's empty state when neither the reply nor the local data has candles.
 */
final class EmptyResultRunnable implements Runnable {
    private final AFModuleLoadingView loadingView;

    EmptyResultRunnable(AFWStockDetailKLineViewHorizontal view) {
        this.loadingView = view.mLoadingView;
    }

    public final void run() {
        loadingView.showState(3);
    }
}

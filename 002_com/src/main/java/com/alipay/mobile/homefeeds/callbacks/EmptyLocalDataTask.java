package com.alipay.mobile.homefeeds.callbacks;

/**
 * No local cards: keeps the loading placeholder (state 6) while the network request runs, and lays
 * out the header as the local-data path does.
 */
final class EmptyLocalDataTask implements Runnable {
    final HomeCardListController controller;

    EmptyLocalDataTask(HomeCardListController _this) {
        controller = _this;
    }

    @Override
    public final void run() {
        controller.sendOperation(6);
        controller.listViewHelper.inflateLayout();
    }
}

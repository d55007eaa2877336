/*
 * Calls one controller load step chosen by type: 0 initial data, 2 refresh, 5 more data, 17
 * preload of more cards. Other types do nothing. Exceptions go to the controller's
 * handleException.
 */
package com.alipay.mobile.homefeeds.callbacks;

final class SafeTask implements Runnable {
    final HomeCardListController controller;
    final int type;

    SafeTask(HomeCardListController _this, int type) {
        controller = _this;
        this.type = type;
    }

    @Override
    public final void run() {
        try {
            // The handler stays installed on the running thread after this task ends. Throwables
            // that are not Exceptions reach it.
            Thread.currentThread().setUncaughtExceptionHandler(new TaskExceptionHandler(this));
            switch (type) {

                case 0:
                    controller.loadInitData();
                    break;
                case 2:
                    controller.loadRefreshData();
                    break;
                case 5:
                    controller.loadMoreData();
                    break;
                case 17:
                    controller.listViewHelper.moreCardsView.preLoadMoreCards();
                    break;
            }

        } catch (Exception e) {
            controller.handleException(e);
        }
    }

}

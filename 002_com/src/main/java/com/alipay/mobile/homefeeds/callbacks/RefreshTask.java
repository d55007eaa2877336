/*
 * Runnable whose only step is calling refresh on the controller's list view helper.
 */
package com.alipay.mobile.homefeeds.callbacks;

final class RefreshTask implements Runnable {
    final HomeCardListController owner;

    public final void run() {
        owner.listViewHelper.refresh();
    }

    RefreshTask(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }
}

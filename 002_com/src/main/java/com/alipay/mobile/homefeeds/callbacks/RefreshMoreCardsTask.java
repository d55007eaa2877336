package com.alipay.mobile.homefeeds.callbacks;

/**
 * Refreshes the more-cards view first, then tells the adapter that the refresh happened.
 */
final class RefreshMoreCardsTask implements Runnable {
    final HomeCardListController owner;

    public final void run() {
        owner.listHelper.moreCardsView.refreshMoreCards();
        owner.adapter.onMoreCardsRefreshed();
    }

    RefreshMoreCardsTask(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }
}

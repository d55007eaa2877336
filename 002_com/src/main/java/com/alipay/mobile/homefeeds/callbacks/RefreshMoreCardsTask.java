/*
 * Runnable that reloads the more-cards view and then notifies the adapter, so the list redraws
 * with the new content.
 */
package com.alipay.mobile.homefeeds.callbacks;

final class RefreshMoreCardsTask implements Runnable {
    final HomeCardListController owner;

    public final void run() {
        owner.listViewHelper.moreCardsView.refreshMoreCards();
        owner.adapter.notifyDataSetChanged();
    }

    RefreshMoreCardsTask(HomeCardListController homeCardListFragment) {
        owner = homeCardListFragment;
    }
}

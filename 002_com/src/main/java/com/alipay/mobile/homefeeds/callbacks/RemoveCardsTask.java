/*
 * Runnable that removes a batch of cards at once. It reports, removes them from the source data,
 * renumbers indexes from 0, redraws, and sets footer state 11 if nothing remains.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.CardListHelper;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;

final class RemoveCardsTask implements Runnable {
    final List cards;
    final HomeCardListController owner;

    public final void run() {
        owner.reportSingleCard();
        owner.splitDataList.removeFromSource(cards);
        CardListHelper.updateCardIndexes(owner.splitDataList.getSourceData(), 0);
        owner.adapter.notifyDataSetChanged();
        if (owner.splitDataList.getSplitData().isEmpty()) {
            owner.listViewHelper.updateFooter(11, owner.hasMore);
        }
        // Cached views are cleared for every card in the batch, whether or not it was found in the
        // list.
        for (final BaseCard card : (List<BaseCard>) cards) {
            owner.cardWidgetService.clearCacheCardView(owner.hostActivity, card.getUniqueId());
        }
    }

    RemoveCardsTask(HomeCardListController homeCardListFragment, List list) {
        owner = homeCardListFragment;
        cards = list;
    }
}

/*
 * Runnable that replaces the feed's source data with a new card list, renumbers indexes from 0 and
 * redraws. Any Throwable is logged instead of propagated.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.homefeeds.helper.CardListHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.List;

final class UpdateSourceTask implements Runnable {
    final List cards;
    final HomeCardListController owner;

    public final void run() {
        try {
            owner. splitDataList.updateSourceData(cards);
            CardListHelper.updateCardIndexes(owner.splitDataList.getSourceData(), 0);
            owner. adapter.notifyDataSetChanged();
            // Footer state 8 is set only when split data remains. The removal tasks set state 11
            // when it becomes empty.
            if (!owner.splitDataList.getSplitData().isEmpty()) {
                owner.listViewHelper.updateFooter(8, owner.hasMore);
            }
        } catch (Throwable th) {
            SocialLogger.error("hf", th);
        }
    }

    UpdateSourceTask(HomeCardListController homeCardListFragment, List list) {
        owner = homeCardListFragment;
        cards = list;
    }
}

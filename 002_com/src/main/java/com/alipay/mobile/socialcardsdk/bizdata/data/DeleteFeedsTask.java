/*
 * Deletes stored feeds by id through deleteFeed. Each id for which it returns true is reported to
 * the caller as a new BaseCard, in input order. Ids that return false are skipped silently, and
 * call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DeleteFeedsTask implements Callable {
    final HomeCardDaoOp daoOp;
    final List feedIds;
    final List deletedCards;

    DeleteFeedsTask(HomeCardDaoOp homecarddaoop, List list, List list1) {
        daoOp = homecarddaoop;
        feedIds = list;
        deletedCards = list1;
    }

    public Object call() throws Exception {
        String feedId;
        for (Iterator iterator = feedIds.iterator(); iterator.hasNext(); ) {
            feedId = (String) iterator.next();
            if (!daoOp.deleteFeed(feedId, false))
                continue;
            BaseCard baseCard = new BaseCard();
            // Only clientCardId is set; every other field keeps its BaseCard default.
            baseCard.clientCardId = feedId;
            deletedCards.add(baseCard);
        }
        return null;
    }
}

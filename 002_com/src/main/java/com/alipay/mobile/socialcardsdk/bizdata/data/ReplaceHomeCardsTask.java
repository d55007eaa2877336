/*
 * Callable for an ORMLite batch: clears the whole home-card table, then createOrUpdates each given
 * card, so afterwards the table holds only the listed cards.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;

import java.util.List;
import java.util.concurrent.Callable;

final class ReplaceHomeCardsTask implements Callable {

    ReplaceHomeCardsTask(HomeCardDaoOp paramHomeCardDaoOp, List<HomeCard> paramList)
    {
        this.daoOp = paramHomeCardDaoOp;
        this.cards = paramList;
    }

    public final Object call()
            throws Exception
    {
        // Deleting first is what removes cards missing from the new list; if two list entries
        // share an id, the later write wins.
        daoOp.homeCardDao.deleteBuilder().delete();
        for (HomeCard homeCard : cards) {
            daoOp.homeCardDao.createOrUpdate(homeCard);
        }
        return null;
    }

    final List<HomeCard> cards;
    final HomeCardDaoOp daoOp;
}

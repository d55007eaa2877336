/*
 * Callable for an ORMLite batch that createOrUpdates each card in list order and appends it to the
 * caller-supplied savedCards list.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;

import java.util.List;
import java.util.concurrent.Callable;

final class SaveHomeCardsTask implements Callable {
    SaveHomeCardsTask(HomeCardDaoOp paramHomeCardDaoOp, List<HomeCard> paramList1, List<HomeCard> paramList2)
    {
        this.daoOp = paramHomeCardDaoOp;
        this.cards = paramList1;
        this.savedCards = paramList2;
    }

    public final Object call()
            throws Exception
    {
        for (HomeCard homeCard : cards) {
            daoOp.homeCardDao.createOrUpdate(homeCard);
            // Each card is appended only after its write returns, so if a write throws, savedCards
            // holds just the cards written before it.
            savedCards.add(homeCard);
        }
        return null;
    }

    final List<HomeCard> cards;
    final List<HomeCard> savedCards;
    final HomeCardDaoOp daoOp;
}

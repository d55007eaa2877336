/*
 * Deletes the given HomeCards by clientCardId, limited to those whose isNormalCard check passes;
 * any other card is logged and left stored. Deleted cards are collected in the caller's
 * deletedCards list, and call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class DeleteNormalCardsTask implements Callable {
    final HomeCardDaoOp daoOp;
    final List cards;
    final List deletedCards;
    DeleteNormalCardsTask(HomeCardDaoOp homecarddaoop, List list, List list1) {
        daoOp = homecarddaoop;
        cards = list;
        deletedCards = list1;
    }

    public Object call() throws Exception {
        for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
            HomeCard homeCard = (HomeCard) iterator.next();
            if (homeCard.isNormalCard()) {
                // Added before deleteById, so if that call throws, the card is already in the list
                // when the exception leaves call.
                deletedCards.add(homeCard);
                daoOp.homeCardDao.deleteById(homeCard.clientCardId);
            } else {
                SocialLogger.info("casd_HomeCardDaoOp", " 卡片类型错误，无法删除");
            }
        }

        return null;
    }
}

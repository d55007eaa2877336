/*
 * Applies template changes from incoming BaseCards to stored HomeCards found by findHomeCard and
 * writes each match back. There is no lastModifyTime check here; updateTemplateAction decides what
 * is copied. Matches go into the caller's updatedCards list, and call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class UpdateHomeCardsTask2 implements Callable {
    final HomeCardDaoOp daoOp;
    final List cards;
    final List updatedCards;

    UpdateHomeCardsTask2(HomeCardDaoOp homecarddaoop, List list, List list1) {
        daoOp = homecarddaoop;
        cards = list;
        updatedCards = list1;
    }

    public Object call() throws Exception {
        for (Iterator iterator = cards.iterator(); iterator.hasNext();) {
            BaseCard basecard  = (BaseCard) iterator.next();
            HomeCard homeCard  = daoOp.findHomeCard(basecard);
            // No stored card for this input, so it is skipped without a log.
            if (homeCard != null) {
                homeCard.updateTemplateAction(basecard);
                daoOp.homeCardDao.update(homeCard);
                updatedCards.add(homeCard);
                SocialLogger.info("casd_HomeCardDaoOp", "updateHomeCards clientId == " + basecard.clientCardId + " templatedata = " + homeCard.templateData);
            }
        }

        return null;
    }
}

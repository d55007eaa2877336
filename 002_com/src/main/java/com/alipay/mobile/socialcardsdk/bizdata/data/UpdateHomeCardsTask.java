/*
 * Callable for an ORMLite batch that applies incoming cards to rows already stored: each is looked
 * up by clientCardId, merged through updateCard, written back and added to updatedCards. Incoming
 * cards with no stored row are skipped, so updatedCards can be shorter than the input.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.List;
import java.util.concurrent.Callable;

final class UpdateHomeCardsTask implements Callable {

    UpdateHomeCardsTask(HomeCardDaoOp paramHomeCardDaoOp, List<? extends BaseCard> paramList1, List<HomeCard> paramList2)
    {
        this.daoOp = paramHomeCardDaoOp;
        this.cards = paramList1;
        this.updatedCards = paramList2;
    }

    public final Object call()
            throws Exception
    {
        for (BaseCard baseCard : cards) {
            // clientCardId is used as the table's id; a miss returns null rather than creating a
            // row.
            HomeCard homeCard = (HomeCard)daoOp.homeCardDao.queryForId(baseCard.clientCardId);
            if (homeCard != null) {
                homeCard.updateCard(baseCard);
                daoOp.homeCardDao.update(homeCard);
                updatedCards.add(homeCard);
                // Logged once per stored card, showing templateData after the merge.
                SocialLogger.info("casd_HomeCardDaoOp", "updateHomeCards clientId == " + baseCard.clientCardId + " templatedata = " + homeCard.templateData);
            }
        }
        return null;
    }

    final List<? extends BaseCard> cards;
    final List<HomeCard> updatedCards;
    final HomeCardDaoOp daoOp;
}

/*
 * Merges incoming cards into stored home cards matched on category code, business type, scene code
 * and begin and end time. A stored match changes only when its lastModifyTime is strictly older
 * than the incoming card's. It is then written back, appended to updatedCards, and its user ids
 * are added to userIds. Inputs with no match, or whose stored copy is as new or newer, change
 * nothing. call returns null, so the caller-owned list and set are the only results.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class CategoryCardUpdateTask implements Callable {
    final HomeCardDaoOp daoOp;
    final List cards;
    /**
     * Receives the stored HomeCard objects after the merge, not the input cards.
     */
    final List updatedCards;
    final HashSet userIds;

    CategoryCardUpdateTask(HomeCardDaoOp homecarddaoop, List list, List list1, HashSet hashset) {
        daoOp = homecarddaoop;
        cards = list;
        updatedCards = list1;
        userIds = hashset;
    }

    public Object call() throws Exception {
        for (Iterator iterator = cards.iterator(); iterator.hasNext(); ) {
            BaseCard basecard = (BaseCard) iterator.next();
            HomeCard homeCard = daoOp.getHomeCardByCategoryCode(basecard.categoryCode,
                    basecard.bizType, basecard.sceneCode, basecard.beginTime, basecard.endTime);

            if (homeCard != null) {
                // Example: stored 100 and incoming 100 is skipped, while incoming 101 is applied;
                // a tie keeps the stored copy.
                if (homeCard.lastModifyTime >= basecard.lastModifyTime) {
                    SocialLogger.error("casd_HomeCardDaoOp", " db中的数据更新，不更新了 dataIndb.lastModifyTime" + homeCard.lastModifyTime + " feeds.lastModifyTime =" + basecard.lastModifyTime);
                } else {
                    // Only templateData, ext, traceId and lastModifyTime are copied. Every other
                    // stored column, including the other times, keeps its value.
                    homeCard.templateData = basecard.templateData;
                    homeCard.lastModifyTime = basecard.lastModifyTime;
                    homeCard.ext = basecard.ext;
                    homeCard.traceId = basecard.traceId;
                    daoOp.homeCardDao.update(homeCard);
                    updatedCards.add(homeCard);
                    userIds.addAll(DataConvertUtil.getUserIdSetFromBaseCard(homeCard));
                    SocialLogger.info("casd_HomeCardDaoOp", "sync updateCard clientId == " + homeCard.clientCardId + " templatedata = " + homeCard.templateData);
                }
            }
        }

        return null;
    }
}

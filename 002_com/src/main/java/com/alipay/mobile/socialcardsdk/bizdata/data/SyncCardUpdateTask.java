/*
 * Applies synced HomeCards to stored rows found by clientCardId, writing the incoming card in
 * place of the stored one. A card is applied only when its lastModifyTime is strictly newer and
 * its createTime is not earlier than the stored copy's. Applied cards go into updatedCards and
 * their user ids into userIds, both owned by the caller. Cards without a stored row are only
 * logged, and only when syncType is 1 or 2. call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.utils.DataConvertUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncCardUpdateTask implements Callable {
    final HomeCardDaoOp daoOp;
    /**
     * Checked only against 1 and 2, and only to choose a log message for cards missing from
     * storage.
     */
    final int syncType;
    final HashSet userIds;
    final List cards;
    final List updatedCards;

    SyncCardUpdateTask(HomeCardDaoOp homecarddaoop, List list, List list1, HashSet hashset, int i) {
        daoOp = homecarddaoop;
        cards = list;
        updatedCards = list1;
        userIds = hashset;
        syncType = i;
    }

    public Object call() throws Exception {
        for (Iterator iterator = cards.iterator(); iterator.hasNext(); ) {
            HomeCard homeCard = (HomeCard) iterator.next();
            HomeCard cardInDb = (HomeCard) daoOp.homeCardDao.queryForId(homeCard.clientCardId);
            if (cardInDb != null) {
                // only cards that are newer than the stored copy replace it
                if (cardInDb.lastModifyTime >= homeCard.lastModifyTime) {
                    SocialLogger.error("casd_HomeCardDaoOp", " db中的数据更新，不更新了 dataIndb.lastModifyTime" + cardInDb.lastModifyTime + " feeds.lastModifyTime =" + homeCard.lastModifyTime);
                } else if (cardInDb.createTime > homeCard.createTime) {
                    SocialLogger.error("casd_HomeCardDaoOp", " db中的createTime 要更新，不更新了 dataIndb.create" + cardInDb.createTime + " feeds.ct =" + homeCard.createTime);
                } else {
                    // Carries the stored localId over to the incoming card, so the written row
                    // keeps the stored value instead of whatever the input held.
                    homeCard.localId = cardInDb.localId;
                    daoOp.homeCardDao.update(homeCard);
                    updatedCards.add(homeCard);
                    userIds.addAll(DataConvertUtil.getUserIdSetFromBaseCard(homeCard));
                    SocialLogger.info("casd_HomeCardDaoOp", "sync updateCard clientId == " + homeCard.clientCardId + " templatedata = " + homeCard.templateData);
                }
            } else if (syncType == 2) {
                // cards not yet stored are never inserted through sync
                SocialLogger.error("casd_HomeCardDaoOp", " 通过sync新增了card =" + homeCard.clientCardId + " card createTime = " + homeCard.createTime + " 消息类不需要我们通知了");
            } else if (syncType == 1) {
                SocialLogger.error("casd_HomeCardDaoOp", " 忽略此项sync卡片新增，栏目卡片不支持sync新增 card=" + homeCard.cardId);
            }
        }
        return null;
    }
}

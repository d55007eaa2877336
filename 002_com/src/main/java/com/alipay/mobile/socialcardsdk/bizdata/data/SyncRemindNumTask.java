/*
 * Applies remind sync options to the action counts of stored home cards. For each non-null option
 * it adds the option's user ids to keys and looks up the card by sid, cBType and cSCode. It writes
 * the card back when updateActionNum reports a change. Written cards are recorded in updatedCards
 * by clientCardId, and call returns null.
 */
package com.alipay.mobile.socialcardsdk.bizdata.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardsdk.bizdata.model.card.HomeCard;
import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

final class SyncRemindNumTask implements Callable {
    final HomeCardDaoOp daoOp;
    final List options;
    final HashSet keys;
    /**
     * Keyed by clientCardId, so several options that hit one card leave a single entry holding the
     * last written object.
     */
    final HashMap updatedCards;

    SyncRemindNumTask(HomeCardDaoOp homecarddaoop, List list, HashSet hashset, HashMap hashmap) {
        daoOp = homecarddaoop;
        options = list;
        keys = hashset;
        updatedCards = hashmap;
    }

    public Object call() throws Exception {
        for (Iterator iterator = options.iterator(); iterator.hasNext(); ) {
            SyncDownRemindOption syncDownRemindOption = (SyncDownRemindOption) iterator.next();
            if (syncDownRemindOption == null)
                continue;
            // Runs before the lookup, so ids are gathered even when no card matches or the count
            // update is rejected.
            HomeCardDaoOp.collectRemindUserIds(keys, syncDownRemindOption);
            HomeCard  homeCard = daoOp.getHomeCardByBizNo(syncDownRemindOption.sid, syncDownRemindOption.cBType, syncDownRemindOption.cSCode);
            if (homeCard != null) {
                if (homeCard.updateActionNum(syncDownRemindOption)) {
                    daoOp.homeCardDao.update(homeCard);
                    updatedCards.put(homeCard.clientCardId, homeCard);
                    SocialLogger.info("casd_HomeCardDaoOp", " 通过remind sync 更新了card num");
                } else {
                    SocialLogger.info("casd_HomeCardDaoOp", " 当前remind消息时间较早,或者发生了异常，不处理了");
                }
            }
        }

        return null;
    }
}

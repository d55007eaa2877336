/*
 * Sets a stranger's showAcceptFlag, creating the StrangerIgnore row when it is missing. If asked,
 * it then removes that user from the recommended friends.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.StrangerIgnore;

import java.util.ArrayList;
import java.util.List;

final class SetStrangerIgnoreTask implements Runnable {
    final String userId;
    final boolean showAcceptFlag;
    final boolean deleteRecommendation;
    final StrangerIgnoreDaoOp daoOp;

    SetStrangerIgnoreTask(StrangerIgnoreDaoOp strangerIgnoreDaoOp, String str, boolean z, boolean z2) {
        this.daoOp = strangerIgnoreDaoOp;
        this.userId = str;
        this.showAcceptFlag = z;
        this.deleteRecommendation = z2;
    }

    public final void run() {
        try {
            StrangerIgnore strangerIgnore = (StrangerIgnore) this.daoOp.ignoreDao.queryForId(this.userId);
            if (strangerIgnore == null) {
                strangerIgnore = new StrangerIgnore();
                strangerIgnore.userId = this.userId;
            }
            strangerIgnore.showAcceptFlag = this.showAcceptFlag;
            this.daoOp.ignoreDao.createOrUpdate(strangerIgnore);
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        if (this.deleteRecommendation) {
            // The removal sits outside the try block, so an exception from it is not caught here.
            // The single userId is wrapped in a one-element list to fit the batch call.
            RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class);
            List arrayList = new ArrayList(1);
            arrayList.add(this.userId);
            recommendationFriendDaoOp.deleteFriendsAndUpdateRecent(arrayList);
        }
    }
}

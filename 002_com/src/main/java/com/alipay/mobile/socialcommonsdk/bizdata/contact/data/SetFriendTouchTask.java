/*
 * Sets the touch flag on one stored recommended friend and writes the record back.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.concurrent.Callable;

final class SetFriendTouchTask implements Callable {
    final String userId;
    final boolean touch;
    final RecommendationFriendDaoOp daoOp;

    SetFriendTouchTask(RecommendationFriendDaoOp recommendationFriendDaoOp, String str, boolean z) {
        this.daoOp = recommendationFriendDaoOp;
        this.userId = str;
        this.touch = z;
    }

    public final Object call() throws Exception {
        RecommendationFriend recommendationFriendById = this.daoOp.getRecommendationFriendById(this.userId);
        // Only records whose requestType is 2 are changed. A missing record, or one of any other
        // type, leaves storage untouched and creates no row.
        if (!(recommendationFriendById == null || recommendationFriendById.requestType != 2)) {
            recommendationFriendById.touch = this.touch;
            this.daoOp.friendDao.createOrUpdate(recommendationFriendById);
        }
        return null;
    }
}

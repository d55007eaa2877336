/*
 * Marks one stored recommended friend as read. The record is loaded by userId, its read flag is
 * set, and the whole record is written back with createOrUpdate. When no record exists for that
 * id, nothing is written and no row is created.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.contact.data;

import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;

import java.util.concurrent.Callable;

final class MarkFriendReadTask implements Callable {
    final String userId;
    final RecommendationFriendDaoOp daoOp;

    MarkFriendReadTask(RecommendationFriendDaoOp recommendationFriendDaoOp, String str) {
        this.daoOp = recommendationFriendDaoOp;
        this.userId = str;
    }

    public final Object call() throws Exception {
        RecommendationFriend recommendationFriendById = this.daoOp.getRecommendationFriendById(this.userId);
        if (recommendationFriendById != null) {
            recommendationFriendById.read = true;
            this.daoOp.friendDao.createOrUpdate(recommendationFriendById);
        }
        return null;
    }
}

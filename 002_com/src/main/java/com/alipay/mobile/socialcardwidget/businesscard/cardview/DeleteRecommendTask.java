/*
 * Runnable that, when run, passes the captured FriendUser's userId and bizId to the singleton
 * RecommendOptionUtils. That call deletes that user's recommendation.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import com.alipay.mobile.socialcardwidget.businesscard.utils.RecommendOptionUtils;

final class DeleteRecommendTask implements Runnable {
    final FriendUser param;
    final SocialFriendsRecommend friendsRecommend;

    DeleteRecommendTask(SocialFriendsRecommend socialFriendsRecommend, FriendUser friendUser) {
        this.friendsRecommend = socialFriendsRecommend;
        this.param = friendUser;
    }

    @Override
    public final void run() {
        RecommendOptionUtils.getsInstance().deleteRecommend(this.param.userId, this.param.bizId);
    }
}

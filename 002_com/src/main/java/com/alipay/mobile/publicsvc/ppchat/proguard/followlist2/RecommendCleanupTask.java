package com.alipay.mobile.publicsvc.ppchat.proguard.followlist2;

import com.alipay.mobile.publicsvc.ppchat.proguard.followlist.LifeFollowListModel;

import java.util.List;

/**
 * Removes the local follows added from recommendations (ids with "_rec").
 */
final class RecommendCleanupTask implements Runnable {
    final List recommendIds;

    RecommendCleanupTask(List recommendIds) {
        this.recommendIds = recommendIds;
    }

    public final void run() {
        LifeFollowListModel.deleteRecommendFollowItems(recommendIds);
    }
}

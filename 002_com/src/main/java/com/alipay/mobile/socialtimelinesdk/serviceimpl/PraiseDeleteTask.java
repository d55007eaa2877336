/*
 * Deletes one praise from the OptionsDaoOp in the per-user cache. The praise is located by four
 * values captured at construction: the client feed id, the server feed id, the praising user's id
 * and the praise id. These are passed in that order.
 */
package com.alipay.mobile.socialtimelinesdk.serviceimpl;

import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialtimelinesdk.socialcard.data.OptionsDaoOp;

final class PraiseDeleteTask implements Runnable {
    final String clientFeedId;
    final String feedId;
    final String praiseUserId;
    final String praiseId;
    final SocialOptionServiceImpl service;

    PraiseDeleteTask(SocialOptionServiceImpl socialOptionServiceImpl, String str, String str2, String str3, String str4) {
        this.service = socialOptionServiceImpl;
        this.clientFeedId = str;
        this.feedId = str2;
        this.praiseUserId = str3;
        this.praiseId = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UserIndependentCache.getCacheObj(OptionsDaoOp.class).deletePraise(this.clientFeedId, this.feedId, this.praiseUserId, this.praiseId);
    }
}

/*
 * Handles the result of a publish RPC by updating the community's cached PendingFeeds and then
 * notifying the caller's callback. On an exception or a server failure, the pending card for
 * clientFeedId gets state 2 and is saved. On success, the callback runs first, and then the
 * pending card and feed are removed and saved. Cache work sits inside a Throwable catch, so a
 * missing list or a cache error is logged and the callback is still reached.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;

/**
 * 发布Feed订阅者
 */

final class PublishFeedSubscriber extends RpcSubscriber {
    final PublishFeedRunnable runnable;

    PublishFeedSubscriber(PublishFeedRunnable publishFeedRunnable, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.runnable = publishFeedRunnable;
    }

    /**
     * 异常处理
     */
    @Override
    protected final void onException(Exception e, RpcTask rpcTask) {
        super.onException(e, rpcTask);
        try {
            // Reloads from disk rather than keeping a reference, so it sees the list saved by
            // publishFeed.
            PendingFeeds load = PendingFeeds.load(this.runnable.req.communityId, this.runnable.cache);
            BaseCard baseCard = load.getCards().get(this.runnable.clientFeedId);
            if (baseCard != null) {
                // State 2 is also what publishFeed gives a card whose request was never sent.
                baseCard.state = 2;
                load.save(this.runnable.req.communityId, this.runnable.cache);
            }
        } catch (Throwable th) {
            LogCatLog.e("HomeModel", th);
        }
        // callback may be null, because publishFeed accepts a null callback.
        if (this.runnable.callback != null) {
            this.runnable.callback.onException(e, rpcTask);
        }
    }

    @Override
    protected final void onFail(Object obj) {
        PublishFeedResp publishFeedResp = (PublishFeedResp) obj;
        super.onFail(publishFeedResp);
        try {
            PendingFeeds load = PendingFeeds.load(this.runnable.req.communityId, this.runnable.cache);
            BaseCard baseCard = load.getCards().get(this.runnable.clientFeedId);
            if (baseCard != null) {
                baseCard.state = 2;
                load.save(this.runnable.req.communityId, this.runnable.cache);
            }
        } catch (Throwable th) {
            LogCatLog.e("HomeModel", th);
        }
        if (this.runnable.callback != null) {
            this.runnable.callback.onFail(publishFeedResp);
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        PublishFeedResp publishFeedResp = (PublishFeedResp) obj;
        super.onSuccess(publishFeedResp);
        if (this.runnable.callback != null) {
            // The callback runs before the cache cleanup, so it fires even if removal fails.
            this.runnable.callback.onSuccess(publishFeedResp);
        }
        // A null response skips cleanup and leaves the pending entry unchanged.
        if (publishFeedResp != null) {
            // The server's clientId picks the entry removed; without a mockFeed it is
            // runnable.clientFeedId. Card and feed are both removed and then saved together.
            String str = publishFeedResp.mockFeed != null ? publishFeedResp.mockFeed.clientId : this.runnable.clientFeedId;
            try {
                PendingFeeds load = PendingFeeds.load(this.runnable.req.communityId, this.runnable.cache);
                load.removeCard(str);
                load.removeFeed(str);
                load.save(this.runnable.req.communityId, this.runnable.cache);
            } catch (Throwable th) {
                LogCatLog.e("HomeModel", th);
            }
        }
    }
}

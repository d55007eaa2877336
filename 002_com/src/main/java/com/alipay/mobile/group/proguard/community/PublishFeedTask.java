/*
 * Makes the actual publishFeed call on the runnable's proxy for RpcRunner. If the call throws, it
 * gives the pending card for the runnable's clientFeedId state 2 in the cached PendingFeeds,
 * reports callback.onException with null arguments, and returns null instead of rethrowing.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobilecommunity.common.service.rpc.req.PublishFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;

/**
 * 发布Feed任务
 */
final class PublishFeedTask extends RpcRunnableAdapter {
    final PublishFeedRunnable runnable;

    PublishFeedTask(PublishFeedRunnable publishFeedRunnable) {
        this.runnable = publishFeedRunnable;
    }


    private PublishFeedResp publish(PublishFeedReq publishFeedReq) {
        PublishFeedResp publishFeedResp = null;
        try {
            publishFeedResp = this.runnable.rpc.publishFeed(publishFeedReq);
        } catch (Throwable th) {
            LogCatLog.e("HomeModel", "publishFeed failed");
            try {
                PendingFeeds load = PendingFeeds.load(publishFeedReq.communityId, this.runnable.cache);
                BaseCard baseCard = load.getCards().get(this.runnable.clientFeedId);
                if (baseCard != null) {
                    baseCard.state = 2;
                    load.save(publishFeedReq.communityId, this.runnable.cache);
                }
            } catch (Throwable th2) {
                LogCatLog.e("HomeModel", th2);
            }
            if (this.runnable.callback != null) {
                // Called with two nulls, so the receiver must accept a null exception and a null
                // task.
                this.runnable.callback.onException(null, null);
            }
        }
        return publishFeedResp;
    }

    @Override
    public final Object runWith(Object obj) {
        return publish((PublishFeedReq) obj);
    }
}

/*
 * Receives topic-home RPC results, lets the RpcSubscriber base handle each one, then passes it to
 * an optional RpcCallback2. Exceptions reach the callback together with their RpcTask, unlike
 * QueryMyCommunitiesSubscriber, which passes null. A failure response reaches the callback
 * whatever its status.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

public final class TopicHomeSubscriber extends RpcSubscriber {
    final RpcCallback2 callback;
    final TopicHomeRpc holder;

    public TopicHomeSubscriber(TopicHomeRpc topicHomeRpc, ActivityResponsable activityResponsable, RpcCallback2 rpcCallback2) {
        super(activityResponsable);
        this.holder = topicHomeRpc;
        this.callback = rpcCallback2;
    }

    @Override
    protected final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (this.callback != null) {
            this.callback.onException(exception, rpcTask);
        }
    }

    @Override
    protected final void onFail(Object obj) {
        QueryTopicHomeResp queryTopicHomeResp = (QueryTopicHomeResp) obj;
        // status "370" skips the default failure handling
        if (queryTopicHomeResp == null || !"370".equals(queryTopicHomeResp.resultStatus)) {
            super.onFail(queryTopicHomeResp);
        }
        if (this.callback != null) {
            this.callback.onFail(queryTopicHomeResp);
        }
    }

    @Override
    protected final void onSuccess(Object obj) {
        QueryTopicHomeResp queryTopicHomeResp = (QueryTopicHomeResp) obj;
        super.onSuccess(queryTopicHomeResp);
        // Skipped when no callback was given.
        if (this.callback != null) {
            this.callback.onSuccess(queryTopicHomeResp);
        }
    }
}

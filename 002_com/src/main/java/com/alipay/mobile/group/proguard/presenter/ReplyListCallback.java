/*
 * Passes the reply-list RPC outcome to the feed detail view: any response, failed or not, goes to
 * onRepliesLoaded, and only an exception is reported as a failed action.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryRepliesResp;

public final class ReplyListCallback extends RpcCallback2<QueryRepliesResp> {
    final GroupFeedDetailPresenter presenter;

    public ReplyListCallback(GroupFeedDetailPresenter groupFeedDetailPresenter) {
        this.presenter = groupFeedDetailPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onException(Exception e, RpcTask task) {
        // Exceptions get the base handling first, then the view's onFeedActionFailed.
        super.onException(e, task);
        ((FeedReplyView) this.presenter.view).onFeedActionFailed();
    }

    /**
     * A failed response goes to the same view method as success, so the view must handle both, and
     * the base onFail is not called here.
     */
    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(QueryRepliesResp queryRepliesResp) {
        ((FeedReplyView) this.presenter.view).onRepliesLoaded(queryRepliesResp);
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(QueryRepliesResp queryRepliesResp) {
        ((FeedReplyView) this.presenter.view).onRepliesLoaded(queryRepliesResp);
    }
}

/*
 * Takes the outcome of a forbid-reply RPC for the feed detail screen and passes it to the
 * presenter's view, which is cast to FeedReplyView for each call.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ForbiddenReplyResp;

public final class FeedForbiddenCallback extends RpcCallback2<ForbiddenReplyResp> {
    final GroupFeedDetailPresenter presenter;

    public FeedForbiddenCallback(GroupFeedDetailPresenter groupFeedDetailPresenter) {
        this.presenter = groupFeedDetailPresenter;
    }

    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onFail(ForbiddenReplyResp forbiddenReplyResp) {
        ForbiddenReplyResp resp = forbiddenReplyResp;
        // Base-class failure handling runs first; the server's memo text is then shown to the user
        // as a toast.
        super.onFail(resp);
        ((FeedReplyView) this.presenter.view).toast(resp.memo, 0);
    }

    /**
     * On success the whole response goes to the view's onReplyForbidden, and the base class is not
     * called.
     */
    @Override // com.alipay.mobile.group.util.RpcCallback2
    public final void onSuccess(ForbiddenReplyResp forbiddenReplyResp) {
        ((FeedReplyView) this.presenter.view).onReplyForbidden(forbiddenReplyResp);
    }
}

/*
 * Handles the community home query. On success it records paging state on the presenter, lets the
 * view apply the response and saves the view's returned version to cache in the background. On
 * failure it passes the status to handleResultStatus together with the presenter's lastSourceId.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

/**
 * 社区主页请求回调。
 *
 */
/* package */ final class QueryCommunityCallback extends RpcCallback2 {
    final CommunityPresenter presenter;
    final String communityId;

    QueryCommunityCallback(final CommunityPresenter presenter,
                           final String communityId) {
        this.presenter = presenter;
        this.communityId = communityId;
    }

    @Override
    public final void onFail(Object obj) {
        QueryCommunityResp resp = (QueryCommunityResp) obj;
        super.onFail(resp);
        presenter.handleResultStatus(resp, presenter.lastSourceId);
    }

    @Override
    public final void onSuccess(Object obj) {
        final QueryCommunityResp resp = (QueryCommunityResp) obj;
        presenter.lastFeedId = resp.lastFeedId;
        presenter.hasMore = resp.hasMore;
        // A non-null feed list resets feedPage to 1; a null list keeps the old value.
        if (resp.feeds != null) {
            presenter.feedPage = 1;
        }
        final GroupView view = ((GroupView) presenter.view);
        // With no view, nothing is applied and nothing is cached.
        if (view != null) {
            final QueryCommunityResp updated = view.applyCommunity(resp);
            presenter.getExecutor().execute(new CommunityCacheSaveTask(this, resp, updated));
            // This overwrites the hasMore value copied from resp above with the one from the
            // view's adjusted response.
            presenter.hasMore = updated.hasMore;
        }
    }
}

/*
 * Receives the result of the community query that CommunityPresenter.publishFeed starts, and keeps
 * the presenter's shared state in step with it. Every outcome resets presenter.refreshing. The
 * start, exception and failure paths also clear the stored community time when a refresh was in
 * progress. On success the view applies the response and the presenter records paging state. The
 * response the view hands back is then written to the disk cache on the presenter's executor
 * through CacheWriteTask.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityResp;

final class CommunityCallback extends RpcCallback2 {

    final CommunityPresenter presenter;
    final ShareMenuItem request;

    CommunityCallback(CommunityPresenter presenter, ShareMenuItem shareMenuItem) {
        this.presenter = presenter;
        this.request = shareMenuItem;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The request's optional action runs at start and again when the call ends, on every path
        // except a success with no view attached.
        if (request.action != null) {
            this.request.action.run();
        }
        if (this.presenter.refreshing) {
            GroupUtil.clearCommunityTime();
        }
        this.presenter.refreshing = false;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (this.request.action != null) {
            this.request.action.run();
        }
        if (this.presenter.refreshing) {
            GroupUtil.clearCommunityTime();
        }
        this.presenter.refreshing = false;
    }

    @Override
    public final void onFail(Object result) {
        QueryCommunityResp queryCommunityResp = (QueryCommunityResp) result;
        super.onFail(queryCommunityResp);
        // A failed response goes through handleResultStatus with the last source id, which for
        // status 381 may close the page.
        presenter.handleResultStatus(queryCommunityResp, presenter.lastSourceId);
        if (this.request.action != null) {
            this.request.action.run();
        }
        if (this.presenter.refreshing) {
            GroupUtil.clearCommunityTime();
        }
        this.presenter.refreshing = false;
    }

    @Override
    public final void onSuccess(Object result) {
        QueryCommunityResp resp = (QueryCommunityResp) result;
        final GroupView bind = (GroupView) this.presenter.view;
        if (bind != null) {
            // The response that applyCommunity returns, not the raw one, is what gets cached
            // below.
            QueryCommunityResp cacheResult = bind.applyCommunity(resp);
            this.presenter.lastFeedId = resp.lastFeedId;
            this.presenter.hasMore = resp.hasMore;
            if (resp.feeds != null) {
                this.presenter.feedPage = 1;
            }
            presenter.getExecutor().execute(new CacheWriteTask(this, cacheResult));
            if (request.action != null) {
                this.request.action.run();
            }
        }
        this.presenter.refreshing = false;
    }
}

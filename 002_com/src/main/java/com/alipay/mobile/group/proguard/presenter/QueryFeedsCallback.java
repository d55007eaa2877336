/*
 * Callback for loading more feeds that always passes a result to GroupView.showFeeds: null on
 * exception, the raw response on failure, and the response on success.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.GroupView;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

/**
 * 查询动态列表请求回调。
 *
 */
public final class QueryFeedsCallback extends RpcCallback2 {
    final CommunityPresenter presenter;

    public QueryFeedsCallback(CommunityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onException(Exception e, RpcTask task) {
        super.onException(e, task);
        ((GroupView) presenter.view).showFeeds(null);
    }

    @Override
    public final void onFail(Object obj) {
        QueryFeedsResp resp = (QueryFeedsResp) obj;
        super.onFail(resp);
        ((GroupView) presenter.view).showFeeds(resp);
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryFeedsResp resp = (QueryFeedsResp) obj;
        // Only a non-null success response updates paging: hasMore and lastFeedId are copied and
        // feedPage goes up by one, for example from 1 to 2. A null response is still passed on to
        // showFeeds.
        if (resp != null) {
            presenter.hasMore = resp.hasMore;
            presenter.lastFeedId = resp.lastFeedId;
            presenter.feedPage =  presenter.feedPage + 1;
        }
        ((GroupView) presenter.view).showFeeds(resp);
    }
}

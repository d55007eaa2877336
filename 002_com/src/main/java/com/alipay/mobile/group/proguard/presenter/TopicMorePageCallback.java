/*
 * Receives a feed page requested by loadMoreFeeds. Success advances the presenter's paging state
 * and passes the page to the view. Exceptions and most failures end the refresh on the view, while
 * a "370" failure reports action done and load failed instead.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.f.TopicHomeView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedsResp;

final class TopicMorePageCallback extends RpcCallback2 {
    final TopicHomePresenter presenter;

    TopicMorePageCallback(TopicHomePresenter topicHomePresenter) {
        this.presenter = topicHomePresenter;
    }

    @Override
	public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (this.presenter.view != null) {
            ((TopicHomeView) this.presenter.view).onHomeRefreshed();
        }
        LogCatLog.d("GroupTopicPresenter", "queryTopicMorePage onException");
    }

    @Override
	public final void onFail(Object obj) {
        QueryFeedsResp queryFeedsResp = (QueryFeedsResp) obj;
        super.onFail(queryFeedsResp);
        // With no view nothing is shown; with a view but a null response, only the refresh is
        // ended.
        if (this.presenter.view == null || queryFeedsResp == null) {
            if (this.presenter.view != null) {
                ((TopicHomeView) this.presenter.view).onHomeRefreshed();
            }
        } else {
            if ("370".equals(queryFeedsResp.resultStatus)) {
                ((TopicHomeView) this.presenter.view).onHomeActionDone();
                ((TopicHomeView) this.presenter.view).onHomeLoadFailed();
            } else {
                ((TopicHomeView) this.presenter.view).onHomeRefreshed();
            }
        }
        LogCatLog.d("GroupTopicPresenter", "queryTopicMorePage onFail");
    }

    @Override
	public final void onSuccess(Object obj) {
        QueryFeedsResp queryFeedsResp = (QueryFeedsResp) obj;
        // A null response leaves lastFeedId, hasMore and pageIndex unchanged but is still passed
        // to the view.
        if (queryFeedsResp != null) {
            this.presenter.hasMore = queryFeedsResp.hasMore;
            this.presenter.lastFeedId = queryFeedsResp.lastFeedId;
            // pageIndex counts successful pages: starting from 1 after the first query, one
            // successful page makes it 2.
            this.presenter.pageIndex = this.presenter.pageIndex + 1;
        }
        if (this.presenter.view != null) {
            ((TopicHomeView) this.presenter.view).onHomeLoadFailed();
            ((TopicHomeView) this.presenter.view).onFeedsLoaded(queryFeedsResp);
        }
        LogCatLog.d("GroupTopicPresenter", "queryTopicMorePage onSuccess");
    }
}

/*
 * Receives the result of the topic home query. Success copies the paging state into the presenter,
 * shows the response and queues a disk-cache write on the IO executor, while exceptions and
 * failures call onHomeLoadFailed. Every view call is guarded by a null check because the view may
 * be detached while the request runs.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.proguard.f.TopicHomeView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryTopicHomeResp;

final class TopicInfoCallback extends RpcCallback2 {
    final TopicHomePresenter presenter;

    final String topicId;

    final String communityId;

    TopicInfoCallback(TopicHomePresenter topicHomePresenter, String communityId, String topicId) {
        this.presenter = topicHomePresenter;
        this.communityId = communityId;
        this.topicId = topicId;
    }

    @Override
	public final void onException(Exception exception, RpcTask rpcTask) {
        super.onException(exception, rpcTask);
        if (presenter.view != null) {
            ((TopicHomeView) presenter.view).onHomeLoadFailed();
        }
        LogCatLog.d("GroupTopicPresenter", "queryTopicInfo onException");
    }

    @Override
	public final void onFail(Object obj) {
        QueryTopicHomeResp queryTopicHomeResp = (QueryTopicHomeResp) obj;
        super.onFail(queryTopicHomeResp);
        // A response whose resultStatus is "370" also triggers onHomeActionDone before the
        // load-failed call; a null response skips that step.
        if (!(queryTopicHomeResp == null || presenter.view == null || !"370".equals(queryTopicHomeResp.resultStatus))) {
            ((TopicHomeView) presenter.view).onHomeActionDone();
        }
        if (presenter.view != null) {
            ((TopicHomeView) presenter.view).onHomeLoadFailed();
        }
        LogCatLog.d("GroupTopicPresenter", "queryTopicInfo onFail");
    }

    @Override
	public final void onSuccess(Object obj) {
        QueryTopicHomeResp queryTopicHomeResp = (QueryTopicHomeResp) obj;
        if (queryTopicHomeResp != null) {
            presenter.lastFeedId = queryTopicHomeResp.lastFeedId;
            presenter.hasMore = queryTopicHomeResp.hasMore;
            // pageIndex resets to 1 only when feeds are present; lastFeedId and hasMore are copied
            // either way.
            if (queryTopicHomeResp.feeds != null) {
                presenter.pageIndex = 1;
            }
            if (presenter.view != null) {
                ((TopicHomeView) presenter.view).onTopicHomeLoaded(queryTopicHomeResp);
                // The cache write is queued only while a view is attached, and it runs on the IO
                // executor rather than the main thread.
                presenter.getExecutor().execute(new TopicCacheWriteTask(this, queryTopicHomeResp));
                ((TopicHomeView) presenter.view).onHomeLoadFailed();
            }
            LogCatLog.d("GroupTopicPresenter", "queryTopicInfo onSuccess");
        }
    }
}

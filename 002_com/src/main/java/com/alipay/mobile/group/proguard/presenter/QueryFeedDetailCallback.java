/*
 * Loads feed detail for the detail view. Every outcome ends in onFeedDetailLoaded, so the view has
 * a single entry point for success, failure and exception. On success the response is also handed
 * to the presenter's cacheFeedDetail.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

final class QueryFeedDetailCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  QueryFeedDetailCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onException(Exception paramException, RpcTask paramRpcTask)
  {
    super.onException(paramException, paramRpcTask);
    // An exception yields no server response. A new one is built with only resultStatus set to
    // "error" and fed to the same view method as real results.
    QueryFeedDetailInfoResp localQueryFeedDetailInfoResp = new QueryFeedDetailInfoResp();
    localQueryFeedDetailInfoResp.resultStatus = "error";
    ((FeedReplyView)this.presenter.view).onFeedDetailLoaded(localQueryFeedDetailInfoResp);
  }

  @Override
  public final void onFail(Object paramObject)
  {
    QueryFeedDetailInfoResp localQueryFeedDetailInfoResp = (QueryFeedDetailInfoResp)paramObject;
    super.onFail(localQueryFeedDetailInfoResp);
    ((FeedReplyView)this.presenter.view).onFeedDetailLoaded(localQueryFeedDetailInfoResp);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    QueryFeedDetailInfoResp localQueryFeedDetailInfoResp = (QueryFeedDetailInfoResp)paramObject;
    ((FeedReplyView)this.presenter.view).onFeedDetailLoaded(localQueryFeedDetailInfoResp);
    // Caching happens only on success and after the view already has the data, so failed responses
    // are never cached.
    this.presenter.cacheFeedDetail(localQueryFeedDetailInfoResp);
  }
}

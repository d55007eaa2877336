/*
 * Routes the result of a cancel-stick-feed RPC to the feed detail view. Failure and success both
 * cast the raw response to CancelStickFeedResp and pass it to the same view method, so the view
 * must tell the outcomes apart from the response itself.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.CancelStickFeedResp;

public final class CancelStickFeedCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  public CancelStickFeedCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    CancelStickFeedResp localCancelStickFeedResp = (CancelStickFeedResp)paramObject;
    // On failure the base class handling runs before the view is told.
    super.onFail(localCancelStickFeedResp);
    ((FeedReplyView)this.presenter.view).onCancelStickFeed(localCancelStickFeedResp);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    CancelStickFeedResp localCancelStickFeedResp = (CancelStickFeedResp)paramObject;
    ((FeedReplyView)this.presenter.view).onCancelStickFeed(localCancelStickFeedResp);
  }
}

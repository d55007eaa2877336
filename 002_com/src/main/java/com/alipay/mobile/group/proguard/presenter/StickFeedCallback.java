/*
 * Handles the stick-feed RPC like CancelStickFeedCallback does its own. Failure and success both
 * pass the StickFeedResp to the view's onStickFeed, with failure first running base handling, so
 * the view tells the outcomes apart from the response. No cache or follow-up work is done.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.StickFeedResp;

public final class StickFeedCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  public StickFeedCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    StickFeedResp localStickFeedResp = (StickFeedResp)paramObject;
    super.onFail(localStickFeedResp);
    ((FeedReplyView)this.presenter.view).onStickFeed(localStickFeedResp);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    StickFeedResp localStickFeedResp = (StickFeedResp)paramObject;
    ((FeedReplyView)this.presenter.view).onStickFeed(localStickFeedResp);
  }
}

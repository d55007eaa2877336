/*
 * Drives the feed detail view through a post-reply RPC. Start, exception and failure all call
 * onFeedActionDone on the view. Success and failure both pass the ReplyResp to onReplySent, with
 * failure first running base failure handling.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.ReplyResp;

public final class PostReplyCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  public PostReplyCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onException(Exception paramException, RpcTask paramRpcTask)
  {
    super.onException(paramException, paramRpcTask);
    ((FeedReplyView)this.presenter.view).onFeedActionDone();
  }

  @Override
  public final void onFail(Object paramObject)
  {
    ReplyResp localReplyResp = (ReplyResp)paramObject;
    // The finally block makes onFeedActionDone run even if base failure handling or onReplySent
    // throws. The success path never calls it.
    try
    {
      super.onFail(localReplyResp);
      ((FeedReplyView)this.presenter.view).onReplySent(localReplyResp);
      return;
    }
    finally
    {
      ((FeedReplyView)this.presenter.view).onFeedActionDone();
    }
  }

  @Override
  public final void onStart()
  {
    // Here onFeedActionDone is called as soon as the request starts, before any response.
    super.onStart();
    ((FeedReplyView)this.presenter.view).onFeedActionDone();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    ReplyResp localReplyResp = (ReplyResp)paramObject;
    ((FeedReplyView)this.presenter.view).onReplySent(localReplyResp);
  }
}

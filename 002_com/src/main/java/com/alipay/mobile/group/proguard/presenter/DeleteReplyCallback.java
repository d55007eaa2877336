/*
 * Reports a delete-reply RPC outcome to the feed detail view. It adds the replyId from the request
 * it was built with, because the view method takes that id alongside the response. Only on success
 * does it then run an optional follow-up Runnable supplied by the caller.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.DelReplyResp;

final class DeleteReplyCallback extends RpcCallback2
{
  final DelReplyReq request;
  /**
   * May be null, in which case success runs nothing extra. It is never run on failure.
   */
  final Runnable onSuccess;
  final GroupFeedDetailPresenter presenter;

  DeleteReplyCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter, DelReplyReq paramDelReplyReq, Runnable paramRunnable)
  {
    this.presenter = paramGroupFeedDetailPresenter;
    this.request = paramDelReplyReq;
    this.onSuccess = paramRunnable;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    DelReplyResp localDelReplyResp = (DelReplyResp)paramObject;
    super.onFail(localDelReplyResp);
    ((FeedReplyView)this.presenter.view).onReplyDeleted(localDelReplyResp, this.request.replyId);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    DelReplyResp localDelReplyResp = (DelReplyResp)paramObject;
    ((FeedReplyView)this.presenter.view).onReplyDeleted(localDelReplyResp, this.request.replyId);
    // The null check lets callers pass no follow-up. When present, it runs after the view update.
    if (this.onSuccess != null)
      this.onSuccess.run();
  }
}

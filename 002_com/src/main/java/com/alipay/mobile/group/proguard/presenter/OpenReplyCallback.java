/*
 * Passes the open-reply RPC response to the feed detail view's onReplyOpened on both failure and
 * success. Unlike its sibling callbacks, onFail skips the base class failure handling and onStart
 * is not overridden, so a failure here reaches only the view.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.OpenReplyResp;

public final class OpenReplyCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  public OpenReplyCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    OpenReplyResp localOpenReplyResp = (OpenReplyResp)paramObject;
    ((FeedReplyView)this.presenter.view).onReplyOpened(localOpenReplyResp);
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    OpenReplyResp localOpenReplyResp = (OpenReplyResp)paramObject;
    ((FeedReplyView)this.presenter.view).onReplyOpened(localOpenReplyResp);
  }
}

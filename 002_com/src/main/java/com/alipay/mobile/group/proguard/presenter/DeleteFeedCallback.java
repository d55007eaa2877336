/*
 * Reports a delete-feed RPC outcome to the feed detail view through one view method for both
 * failure and success. Only on success does it also remove the cached feed detail entry, so the
 * stale detail is not kept in the cache.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.resp.DeletFeedResp;

final class DeleteFeedCallback extends RpcCallback2
{
  final GroupFeedDetailPresenter presenter;

  DeleteFeedCallback(GroupFeedDetailPresenter paramGroupFeedDetailPresenter)
  {
    this.presenter = paramGroupFeedDetailPresenter;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    DeletFeedResp localDeletFeedResp = (DeletFeedResp)paramObject;
    super.onFail(localDeletFeedResp);
    ((FeedReplyView)this.presenter.view).onFeedDeleted(localDeletFeedResp);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    DeletFeedResp localDeletFeedResp = (DeletFeedResp)paramObject;
    ((FeedReplyView)this.presenter.view).onFeedDeleted(localDeletFeedResp);
    // Removal uses the fixed key alone, with no feed id, and runs after the view has been told.
    this.presenter.getCacheService().removeByKey("disk_lru_cache_key_feed_detail_info");
  }
}

/*
 * Handles the create-QR-code RPC for a community screen owned by QrCodeCacheReader. On success it
 * shows the returned image URL and expiry on the view at once. It then queues a SaveQrCodeRunnable
 * on the owner's executor to store the response in the disk cache, which showCachedQrCode reads
 * back later. On failure the response goes to the view's onQrCodeCreated instead.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.group.proguard.f.CommunityQrCodeView;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.req.CommunityCreateQrCodeReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

public final class CreateQrCodeCallback extends RpcCallback2
{
  final QrCodeCacheReader owner;
  /**
   * Kept so the background save can key its cache entry by this request's communityId.
   */
  final CommunityCreateQrCodeReq request;

  public CreateQrCodeCallback(QrCodeCacheReader paramQrCodeCacheReader, CommunityCreateQrCodeReq paramCommunityCreateQrCodeReq)
  {
    this.owner = paramQrCodeCacheReader;
    this.request = paramCommunityCreateQrCodeReq;
  }

  @Override
  public final void onFail(Object paramObject)
  {
    CommunityCreateQrCodeResp localCommunityCreateQrCodeResp = (CommunityCreateQrCodeResp)paramObject;
    super.onFail(localCommunityCreateQrCodeResp);
    ((CommunityQrCodeView)this.owner.view).onQrCodeCreated(localCommunityCreateQrCodeResp);
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onSuccess(Object paramObject)
  {
    CommunityCreateQrCodeResp localCommunityCreateQrCodeResp = (CommunityCreateQrCodeResp)paramObject;
    ((CommunityQrCodeView)this.owner.view).onQrCodeRequested(localCommunityCreateQrCodeResp.imgUrl, localCommunityCreateQrCodeResp.expireDate.longValue());
    // The cache write runs on the executor after the view update. The view call above unboxes
    // expireDate, so a successful response must carry an expiry.
    this.owner.getExecutor().execute(new SaveQrCodeRunnable(this, localCommunityCreateQrCodeResp));
  }
}

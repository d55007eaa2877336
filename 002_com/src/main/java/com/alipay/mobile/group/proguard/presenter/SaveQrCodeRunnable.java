/*
 * Writes a newly created QR code response to the disk cache on the executor. It keys the entry by
 * the request's communityId under the cache name that QrCodeCacheReader reads, and reaches both
 * the presenter and the request through the CreateQrCodeCallback that created it.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

final class SaveQrCodeRunnable
  implements Runnable
{
  final CreateQrCodeCallback owner;
  final CommunityCreateQrCodeResp response;

  SaveQrCodeRunnable(CreateQrCodeCallback paramCreateQrCodeCallback, CommunityCreateQrCodeResp paramCommunityCreateQrCodeResp)
  {
    this.owner = paramCreateQrCodeCallback;
    this.response = paramCommunityCreateQrCodeResp;
  }

  @Override
  public final void run()
  {
    this.owner.owner.getCacheService().putObject(this.owner.request.communityId, "disk_lru_cache_key_qr_code_info", CommunityCreateQrCodeResp.class, this.response);
  }
}

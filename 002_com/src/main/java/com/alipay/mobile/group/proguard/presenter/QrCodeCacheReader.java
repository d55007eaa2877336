/*
 * Presenter for the community QR code screen that can serve a code from the disk cache without a
 * request. showCachedQrCode looks up an entry that SaveQrCodeRunnable stored under the QR code
 * cache name and shows its image URL and expiry on the view.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.CreateQrCodeModel;
import com.alipay.mobile.group.proguard.f.CommunityQrCodeView;
import com.alipay.mobilecommunity.common.service.rpc.resp.CommunityCreateQrCodeResp;

public final class QrCodeCacheReader extends BasePresenter2
{
  public final CreateQrCodeModel qrCodeHelper;

  public QrCodeCacheReader(CommunityQrCodeView paramCommunityQrCodeView, ActivityResponsable paramActivityResponsable, GroupApp paramGroupApp)
  {
    super(paramCommunityQrCodeView, paramActivityResponsable, paramGroupApp);
    this.view = paramCommunityQrCodeView;
    this.qrCodeHelper = new CreateQrCodeModel();
  }

  /**
   * Returns true when a cached response was found and shown, and false when nothing is stored
   * under the given key. A hit needs the key to equal the communityId used when the entry was
   * saved.
   */
  public final boolean showCachedQrCode(String paramString)
  {
    CommunityCreateQrCodeResp localCommunityCreateQrCodeResp = (CommunityCreateQrCodeResp)getCacheService().getObject(paramString, "disk_lru_cache_key_qr_code_info", CommunityCreateQrCodeResp.class);
    if (localCommunityCreateQrCodeResp != null)
    {
      ((CommunityQrCodeView)this.view).onQrCodeRequested(localCommunityCreateQrCodeResp.imgUrl, localCommunityCreateQrCodeResp.expireDate.longValue());
      return true;
    }
    return false;
  }
}

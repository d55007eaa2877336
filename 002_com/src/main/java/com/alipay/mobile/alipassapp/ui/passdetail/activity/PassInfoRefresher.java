/*
 * Tries the cached pass info first and then starts a location-based load. The cache counts only
 * when the result is non-null, marked successful and holds passInfo. In that case it is shown at
 * once and access$9000 is called with true.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;

final class PassInfoRefresher
  implements Runnable
{
  final TelviLixActivity activity;

  PassInfoRefresher(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void run()
  {
    PassInfoResult localPassInfoResult = PassCache.getInstance().getPassInfo(this.activity.passId);
    TelviLixActivity localTelviLixActivity = this.activity;
    localTelviLixActivity.loadingDisabled = (localPassInfoResult != null) && (localPassInfoResult.success) && (localPassInfoResult.passInfo != null);
    if (this.activity.loadingDisabled)
    {
      this.activity.handlePassInfoResult(localPassInfoResult);
      TelviLixActivity.access$9000(this.activity, true);
    }
    TelviLixActivity localTelviLixActivity1 = this.activity;
    // Receives the negation of loadingDisabled, so it gets true only when the cache gave nothing
    // to show.
    localTelviLixActivity1.loadWithLocation(!this.activity.loadingDisabled);
  }
}

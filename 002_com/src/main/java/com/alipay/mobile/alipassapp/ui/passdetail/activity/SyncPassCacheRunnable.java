/*
 * Marks the shared pass cache as needing a refresh; enabled is always true, so every run sets the
 * flag.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.biz.cache.PassCache;

final class SyncPassCacheRunnable
  implements Runnable
{
  final boolean enabled = true;
  final TelviLixActivity activity;

  SyncPassCacheRunnable(TelviLixActivity paramTelviLixActivity)
  {
    this.activity = paramTelviLixActivity;
  }

  public final void run()
  {
    if (this.enabled)
    {
      PassCache.getInstance();
      PassCache.setNeedRefresh(true);
    }
  }
}

/*
 * Runnable that H5App.preloadWebView passes to H5Helper.execute. It builds one H5WebviewImpl with
 * no bundle and does not keep it, so the run exists for the work done during construction, timed
 * by StatHepler.
 */
package com.alipay.android.cashier.h5container.framework.app;

import android.content.Context;

import com.alipay.android.cashier.h5container.framework.helpler.StatHepler;
import com.alipay.android.cashier.h5container.framework.webview.H5WebviewImpl;

final class WebviewInitTask
  implements Runnable
{
  final Context context;

  WebviewInitTask(Context paramContext)
  {
    this.context = paramContext;
  }

  public final void run()
  {
    StatHepler.logElapsed("MspH5.init new H5WebviewImpl");
    new H5WebviewImpl(this.context, null);
    StatHepler.logSplit("MspH5.init new H5WebviewImpl");
  }
}

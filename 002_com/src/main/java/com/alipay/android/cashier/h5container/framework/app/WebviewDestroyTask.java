/*
 * Runnable that H5App.destroyWebView passes to H5Helper.execute; run destroys the held view and
 * logs any Throwable instead of propagating it.
 */
package com.alipay.android.cashier.h5container.framework.app;

import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;

final class WebviewDestroyTask
  implements Runnable
{
  final IH5WebView view;

  WebviewDestroyTask(IH5WebView paramIH5WebView)
  {
    this.view = paramIH5WebView;
  }

  public final void run()
  {
    try
    {
      this.view.destroy();
      return;
    }
    catch (Throwable localThrowable)
    {
      H5Log.logError(localThrowable);
    }
  }
}

/*
 * Static entry point for the H5 container. init runs once per process: it stores the application
 * context in H5ApplicationAgent, optionally installs a log hook and registers three services with
 * H5ServiceManager, one of them created by class name. createWebView builds an H5WebviewImpl on
 * the spot, timed by StatHepler, while destroyWebView and preloadWebView hand their tasks to
 * H5Helper.execute. preloadWebView runs at most once, and only when the config level is 1.
 */
package com.alipay.android.cashier.h5container.framework.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.cashier.h5container.framework.helpler.H5Helper;
import com.alipay.android.cashier.h5container.framework.helpler.H5Log;
import com.alipay.android.cashier.h5container.framework.helpler.StatHepler;
import com.alipay.android.cashier.h5container.framework.offline.OfflineServiceImpl;
import com.alipay.android.cashier.h5container.framework.service.H5ServiceManager;
import com.alipay.android.cashier.h5container.framework.service.IH5Service;
import com.alipay.android.cashier.h5container.framework.webview.H5WebviewImpl;
import com.alipay.android.cashier.h5container.framework.webview.IH5WebView;
import com.alipay.android.cashier.h5container.webview.sys.SysWebViewServiceImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public class H5App
{
  private static AtomicBoolean initialized = new AtomicBoolean(false);
  private static AtomicBoolean preloaded = new AtomicBoolean(false);

  private static IH5Service createService(String paramString)
  {
    IH5Service localIH5Service = null;
    try
    {
      // Any Throwable, such as a missing class, a failed newInstance or a failed cast, is logged
      // and null is returned.
      localIH5Service = (IH5Service)Class.forName(paramString).newInstance();
      return localIH5Service;
    }
    catch (Throwable localThrowable)
    {
      H5Log.logError(localThrowable);
    }
    return localIH5Service;
  }

  public static IH5WebView createWebView(Context paramContext, Bundle paramBundle)
  {
    StatHepler.logElapsed("createWebView");
    H5WebviewImpl localH5WebviewImpl = new H5WebviewImpl(paramContext, paramBundle);
    StatHepler.logSplit("createWebView");
    return localH5WebviewImpl;
  }

  public static void destroyWebView(IH5WebView paramIH5WebView)
  {
    if (paramIH5WebView != null)
      H5Helper.execute(new WebviewDestroyTask(paramIH5WebView));
  }

  public static void init(Context paramContext, H5LogHook paramH5LogHook)
  {
    // compareAndSet lets only the first call through. The flag is set before the work, so later
    // calls return at once even if the first call stopped part-way.
    if (!initialized.compareAndSet(false, true))
      return;
    StatHepler.start();
    // Only the application context is stored, so the agent keeps no Activity alive.
    paramContext = paramContext.getApplicationContext();
    H5ApplicationAgent.getInstance().appContext = paramContext.getApplicationContext();
    if (paramH5LogHook != null)
      H5Log.setHook(paramH5LogHook);
    StatHepler.logElapsed("MspH5.initDepend");
    StatHepler.logElapsed("MspH5.initDepend");
    H5ServiceManager.getInstance().registerService(new OfflineServiceImpl());
    H5ServiceManager.getInstance().registerService(new SysWebViewServiceImpl());
    // This service is created by name, so registerService may receive null when the class is
    // absent.
    H5ServiceManager.getInstance().registerService(createService("com.alipay.android.h5container.uccore.UCServiceImpl"));
    StatHepler.logElapsed("MspH5.init end");
  }

  public static void preloadWebView(Context paramContext)
  {
    // A null context returns before the flag is taken, so a later call can still preload.
    if (paramContext == null)
      return;
    if (!preloaded.compareAndSet(false, true))
      return;
    H5Config localH5Config = H5ConfigManager.getInstance().getConfig();
    // The default config from H5ConfigManager has level 1, so preloading goes ahead unless the
    // level is changed.
    if ((localH5Config == null) || (localH5Config.level != 1))
      return;
    H5Helper.execute(new WebviewInitTask(paramContext));
  }
}

/*
 * Asks the framework's ShortCutService about the scan shortcut: whether the device can add desktop
 * shortcuts, and whether the scan shortcut is already installed. Both methods look the service up
 * through the application's MicroApplicationContext on every call. Exceptions inside their try
 * blocks are logged and turned into a false result. The support check also queues a not-supported
 * behaviour event whenever it answers false.
 */
package com.alipay.mobile.scan.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.phone.scancode.config2.DrawableRes;
import com.alipay.phone.scancode.config2.StringRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;

public final class ScanShortCutHelper
{
  public static boolean isPhoneSupportShortCut2()
  {
    boolean bool = false;
    try
    {
      MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
      ShortCutService localShortCutService = (ShortCutService)localMicroApplicationContext.getExtServiceByInterface(ShortCutService.class.getName());
      Logger.d("ScanShortCutHelper", "begin query isSupportInstallDesktopShortCut");
      // If the lookup returned null, this call throws and the catch below turns it into false.
      boolean bool2 = localShortCutService.isSupportInstallDesktopShortCut();
      Logger.d("ScanShortCutHelper", "isSupportInstallDesktopShortCut get " + bool2);
      bool = bool2;
    }
    catch (Exception localException)
    {
      Logger.e("ScanShortCutHelper", "isPhoneSupportShortCut(): " + localException.getMessage());
    }
    // Reached with false both when the service says no and after any caught exception, so the
    // not-supported event is logged in either case.
    if (!bool)
      BackgroundExecutor.execute(new ScanAddShortcutNotSupportLogTask());
    return bool;
  }

  public static boolean hasInstalledShortCut()
  {
    MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    ShortCutService localShortCutService = (ShortCutService)localMicroApplicationContext.getExtServiceByInterface(ShortCutService.class.getName());
    if (localShortCutService == null)
      return false;
    Resources localResources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan");
    if (localResources == null)
      return false;
    // Stays false if reading the label, decoding the icon or the service check throws.
    boolean bool = false;
    try
    {
      String str = localResources.getString(StringRes.scan_code);
      Bitmap localBitmap = BitmapFactory.decodeResource(localResources, DrawableRes.scan_shortcut_icon);
      HashMap localHashMap = new HashMap();
      localHashMap.put("source", "shortcut");
      localHashMap.put("sourceId", "shortcut");
      bool = localShortCutService.isShortCutInstalledBefore("10000007", str, localBitmap, localHashMap);
    }
    catch (Exception localException)
    {
      Logger.e("ScanShortCutHelper", "check shortcut exception:" + localException.getMessage());
    }
    return bool;
  }
}

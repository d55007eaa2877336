/*
 * Static helpers for the scan screens: pixel sizes from resources, an app-info parameter map,
 * clipboard copying and routing through the framework's SchemeService. openH5Page builds a scheme
 * URL and passes it to processScheme, which parses it and hands it to the service. The two URL
 * tests only check a text prefix.
 */
package com.alipay.mobile.scan.util;

import android.content.Context;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.common.SchemeService;

import java.util.HashMap;
import java.util.Map;

public final class ScanUtils
{
  private static String TAG = "Utilz";

  public static int getStatusBarHeight(Context paramContext)
  {
    // getIdentifier returns 0 when the resource is not found, so a missing status bar dimension
    // yields a height of 0.
    int i = paramContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
    int j = 0;
    if (i > 0)
      j = paramContext.getResources().getDimensionPixelSize(i);
    return j;
  }

  public static int dpToPx(Context context, int dp)
  {
    // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
    // + 0.5 = 28.
    return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
  }

  public static Map getAppInfoParams() {
		HashMap localHashMap = new HashMap();
		localHashMap.put("version", AppInfo.getInstance().getmProductVersion());
		localHashMap.put("appid", "alipay");
		localHashMap.put("system", "android");
		return localHashMap;
	}

  public static void copyToClipboard(Context paramContext, String paramString)
  {
    if ((paramContext == null) || (TextUtils.isEmpty(paramString)))
      return;
    ((ClipboardManager)paramContext.getSystemService("clipboard")).setText(paramString);
  }

  public static void openH5Page(String url) {
    if (!TextUtils.isEmpty(url)) {
      ScanUtils.processScheme("alipays://platformapi/startapp?appId=20000067&showTitleBar=YES&showToolBar=NO&url=" + Uri.encode(url));
    }
  }

  public static void goBill2() {
    try {
      AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000053", "20000003", null);
    } catch (AppLoadException e) {
      Logger.e(TAG, "goBill(): " + e.getMessage());
    }
  }

  public static void processScheme(String schme)
  {
    if (TextUtils.isEmpty(schme)) {
      return;
    }
    Uri uri = Uri.parse(schme);
    MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
    SchemeService schemeService = (SchemeService)context.findServiceByInterface(SchemeService.class.getName());
    schemeService.process(uri);
  }

  public static void processSchemeIfAvailable(String schme)
  {
	  MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
	  SchemeService schemeService = (SchemeService)context.findServiceByInterface(SchemeService.class.getName());
	  // Unlike processScheme, a missing SchemeService is skipped here instead of being called.
	  if(schemeService != null){
		  Uri uri = Uri.parse(schme);
		  schemeService.process(uri);
	  }
  }

  public static boolean isHttpUrl(String url) {
    if (TextUtils.isEmpty(url) || url.indexOf("http") != 0) {
      return false;
    }
    return true;
  }

  public static boolean isAlipayUrl(String url) {
    if (TextUtils.isEmpty(url) || url.indexOf("alipay") != 0) {
      return false;
    }
    return true;
  }
}

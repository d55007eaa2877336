/*
 * Android helpers for a push client. They read single string settings from content providers,
 * decide whether the app is in the background by comparing its package with the top task's
 * package, check runtime permissions, and map the app package to a channel name.
 * queryProviderValue underlies getPushLinkConfig and getCnsServerUrl. hasPermission gates both the
 * phone-state check and the top-task lookup. The only shared state is the static pushLinkEnabled
 * switch, which getPushLinkConfig reads on each call.
 */
package com.alipay.pushsdk.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.util.log.LogUtil;

import java.util.HashMap;
import java.util.List;

public class PushUtil {
  /**
   * Read by getPushLinkConfig on every call; while false, that method returns null without
   * querying any provider.
   */
  public static boolean pushLinkEnabled = false;

  // Reads the first column of the first row from the given content URI, or returns the default value.
  public static String queryProviderValue(Context context, String uri, String str) {
    // The default is kept when the cursor is null or has no rows; otherwise column 0 of the first
    // row replaces it, and that value may itself be null.
    String str2 = str;
    Cursor query = context.getContentResolver().query(Uri.parse(uri), null, null, null, null);
    if (query != null) {
      try {
        if (query.getCount() > 0) {
          query.moveToFirst();
          str2 = query.getString(0);
        }
      } finally {
        // Closing in finally releases the cursor even if getString throws.
        query.close();
      }
    }
    return str2;
  }

  public static void logDebug(String str, String str2) {
    LoggerFactory.getTraceLogger().debug(str, str2);
  }

  public static boolean isAppInBackground(Context context) {
    if (context == null) {
      LogUtil.e("isAppInBackground context is null");
    } else {
      String packageName = context.getPackageName();
      String topActivityPackage = getTopActivityPackage(context);
      // A null or empty top package counts as a mismatch, so a missing GET_TASKS permission or a
      // failed lookup reports the app as being in the background.
      boolean equals = !TextUtils.isEmpty(topActivityPackage) && topActivityPackage.equals(packageName);
      if (!equals) {
        return true;
      }
    }
    // Reached only when context is null or the app's own package is on top.
    return false;
  }

  private static boolean hasPermission(String str, Context context) {
    // Below API 23 this check treats every permission as granted, even with a null context.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return true;
    }
    // 0 is PackageManager.PERMISSION_GRANTED.
    if (context == null || ContextCompat.checkSelfPermission(context, str) != 0) {
      return false;
    }
    return true;
  }

  public static boolean hasPhoneStatePermission(Context context) {
    return hasPermission("android.permission.READ_PHONE_STATE", context);
  }

  public static HashMap getPushLinkConfig(Context context) {
    HashMap hashMap = null;
    if (pushLinkEnabled) {
      String queryProviderValue = queryProviderValue(context, "content://com.alipay.setting/pushlink_host", "");
      String queryProviderValue2 = queryProviderValue(context, "content://com.alipay.setting/pushlink_port", "");
      if (!TextUtils.isEmpty(queryProviderValue) && !TextUtils.isEmpty(queryProviderValue2) && TextUtils.isDigitsOnly(queryProviderValue2)) {
        hashMap = new HashMap();
        hashMap.put("host", queryProviderValue);
        hashMap.put("port", queryProviderValue2);
      }
    }
    return hashMap;
  }

  public static final String getCnsServerUrl(Context context) {
    return queryProviderValue(context, "content://com.alipay.setting/cnsServerUrl", "");
  }

  public static String getClientChannel(Context context) {
    String str = "";
    // A null context, a null package or any unlisted package yields the empty string.
    if (context == null) {
      return str;
    }
    String packageName = context.getPackageName();
    if (packageName == null) {
      return str;
    }
    if (packageName.equals("com.eg.android.AlipayGphoneRC")) {
      return "alipayclient-rc";
    }
    if (packageName.equals("com.eg.android.AlipayGphone")) {
      return "alipayclient";
    }
    return str;
  }

  private static String getTopActivityPackage(Context context) {
    String packageName;
    if (context == null || !hasPermission("android.permission.GET_TASKS", context)) {
      return null;
    }
    try {
      // Only one task is requested, the most recent; any exception from the service is logged and
      // turned into null.
      List runningTasks = ((ActivityManager) context.getSystemService("activity")).getRunningTasks(1);
      if (!runningTasks.isEmpty()) {
        ComponentName componentName = ((ActivityManager.RunningTaskInfo) runningTasks.get(0)).topActivity;
        if (componentName != null) {
          packageName = componentName.getPackageName();
        } else {
          packageName = null;
        }
      } else {
        packageName = null;
      }
      return packageName;
    } catch (Exception e) {
      LogUtil.printErr(e);
      return null;
    }
  }
}

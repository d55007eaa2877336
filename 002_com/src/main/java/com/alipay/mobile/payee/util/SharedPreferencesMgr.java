/*
 * Stores one-time flags as booleans that start false and can only be set to true. The QR-pay flag
 * lives in the app's default preferences and is shared by every user, while the other flags live
 * in a file named "PAYEE_" plus the user ID.
 */
package com.alipay.mobile.payee.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alipay.mobile.framework.AlipayApplication;

public class SharedPreferencesMgr
{
  public static boolean hasUsedQrPay()
  {
    return getDefaultPrefs().getBoolean("hasUseQrPay", false);
  }

  public static boolean isWechatOptionShowed(String userId) {
    return getPayeePrefs(userId).getBoolean("WECHAT_OPTION_SHOWED", false);
  }

  public static void markQrPayUsed() {
    // apply() writes asynchronously, so a read right after it sees the new value from memory
    // before the value reaches disk.
    getDefaultPrefs().edit().putBoolean("hasUseQrPay", true).apply();
  }

  public static void markWechatOptionShowed(String userId) {
    getPayeePrefs(userId).edit().putBoolean("WECHAT_OPTION_SHOWED", true).apply();
  }

  private static SharedPreferences getDefaultPrefs() {
    return PreferenceManager.getDefaultSharedPreferences(AlipayApplication.getInstance()
      .getApplicationContext());
  }

  public static boolean isBizViewClicked(String userId) {
    return getPayeePrefs(userId).getBoolean("BIZ_VIEW_CLICKED", false);
  }

  public static void markBizViewClicked(String userId) {
    getPayeePrefs(userId).edit().putBoolean("BIZ_VIEW_CLICKED", true).apply();
  }

  /**
   * A null user ID gives the file name "PAYEE_null".
   */
  private static SharedPreferences getPayeePrefs(String userId) {
    return AlipayApplication.getInstance().getApplicationContext()
      .getSharedPreferences("PAYEE_" + userId, Context.MODE_PRIVATE);
  }
}

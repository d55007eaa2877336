/*
 * Returns a per-install random identifier, the SHA-1 digest of a random UUID, which is generated
 * when none is stored, saved to shared preferences and cached in a static field so later calls
 * skip storage.
 */
package com.alipay.apmobilesecuritysdk.util;

import android.content.Context;

import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.commonutils.crypto.DigestUtil;
import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

import java.util.UUID;

public class LocalRandomStr {
  private static String cachedRandomStr = "";
  private static final String RANDOM_DEVICE_TOKEN = "random";
  private static final String RANDOM_DEVICE_TABLE = "alipay_vkey_random";

  public static String getRandomStr(Context context) {
    // Locking on the class stops two first callers from each generating and saving a different
    // value.
    synchronized (LocalRandomStr.class) {
      if (CommonUtils.isBlank(cachedRandomStr)) {
        // extract from sharepreference
        cachedRandomStr = SharePreferenceStorage.getDataFromSharePreference(context, RANDOM_DEVICE_TABLE, RANDOM_DEVICE_TOKEN, "");

        // A stored value wins over generating one, so the identifier survives process restarts.
        if (!CommonUtils.isBlank(cachedRandomStr)) {
          return cachedRandomStr;
        }

        // not found, generate a new one
        UUID randomUUID = UUID.randomUUID();
        cachedRandomStr = randomUUID.toString();
        cachedRandomStr = DigestUtil.sha1ByString(cachedRandomStr);
        // put to sharepreference
        SharePreferenceStorage.writeDataToSharePreference(context, RANDOM_DEVICE_TABLE, RANDOM_DEVICE_TOKEN, cachedRandomStr);
      }

      return cachedRandomStr;
    }
  }
}

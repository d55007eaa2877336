package com.alipay.mobile.h5container.api;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Remembers, per domain or sign-on type, whether single sign-on has been done in this process,
 * with the time of the last sign-on and whether the next page should sign on by itself.
 */
public class H5SsoFlagHolder {
    /** Whether sign-on cookies are also copied to the statistics domain. */
    public static boolean sCopyToMmstat = false;

    private static final Map<String, Boolean> flags = new HashMap<String, Boolean>();
    private static long tbLoginTime = 0;
    private static boolean needAutoLogin = false;

    /** Resets the flag of every given key to false. */
    public static synchronized void initFlag(Set<String> keys) {
        if (keys == null) {
            return;
        }
        for (String key : keys) {
            flags.put(key, false);
        }
    }

    public static synchronized boolean getFlag(String key) {
        Boolean flag = flags.get(key);
        return flag != null && flag;
    }

    public static synchronized void setFlag(String key, boolean value) {
        flags.put(key, value);
    }

    public static long getTbLoginTime() {
        return tbLoginTime;
    }

    public static void setTbLoginTime(long time) {
        tbLoginTime = time;
    }

    /**
     * While sCopyToMmstat is set, copies a sign-on cookie of a Taobao domain to the statistics
     * domain as well; true when it was copied, after which the caller clears the flag.
     */
    public static boolean copyCookieToMmstat(Context context, boolean isTaobaoDomain, String cookie) {
        if (!sCopyToMmstat || !isTaobaoDomain || TextUtils.isEmpty(cookie)) {
            return false;
        }
        CookieManager.getInstance().setCookie(".mmstat.com", cookie);
        return true;
    }

    public static boolean isNeedAutoLogin() {
        return needAutoLogin;
    }

    public static void setNeedAutoLogin(boolean need) {
        needAutoLogin = need;
    }
}

/*
 * Decides whether a resource version string is usable: null, empty or non-numeric versions count
 * as compatible, and a number is compatible only up to COMPATIBLE_VERSION, so "14" passes and "15"
 * fails.
 */
package com.alipay.mobile.scan.arplatform.app.strategy;

import android.text.TextUtils;

import com.alipay.mobile.scan.arplatform.Logger;

public class ArCompatConfig {
    public static final int COMPATIBLE_VERSION = 14;
    public static boolean isVersionCompatible(String resVersion) {
        boolean flag = true;
        if (!TextUtils.isEmpty(resVersion)) {
            int num = 14;
            try {
                num = Integer.parseInt(resVersion);
            } catch (Exception e) {
                Logger.d("ArCompatConfig", "resVersion parse error, resVersion:" + resVersion);
                return flag;
            }
            if (num > COMPATIBLE_VERSION) {
                flag = false;
            }
        }
        return flag;
    }
}

/*
 * Encrypts a string with Rsa, using the rsaPK of the key that Rsa.getRSAKey returns for the
 * launcher application context.
 */
package com.ali.user.mobile.util;

import com.ali.user.mobile.rsa.Rsa;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class RsaUtils {
    public static String encrypt(String str) {
        return Rsa.encrypt(str, Rsa.getRSAKey(LauncherApplicationAgent.getInstance().getApplicationContext()).rsaPK);
    }
}

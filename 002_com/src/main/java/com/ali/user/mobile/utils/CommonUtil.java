/*
 * Tells whether a bundle's style extra is "sms"; a null bundle gives false.
 */
package com.ali.user.mobile.utils;

import android.os.Bundle;

public class CommonUtil {

    public static boolean isShemeToSmsLogin(Bundle bundle) {
        if (bundle != null && "sms".equals(bundle.getString("style"))) {
            return true;
        }
        return false;
    }
}

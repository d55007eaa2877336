/*
 * Decides whether contact-based recommendation may read the phone's contacts. It checks two remote
 * config switches first, then the runtime contacts permission.
 */
package com.alipay.mobile.personalbase.util;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class PhoneContactUtil {
    public static boolean canReadMobileRecordDB() {
        ConfigService configService =
                ((ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().
                        getExtServiceByInterface(ConfigService.class.getName()));

        String CLOSE_RECOMMEND_MOBILE = configService.getConfig("CLOSE_RECOMMEND_MOBILE");
        if (!TextUtils.isEmpty(CLOSE_RECOMMEND_MOBILE)) {
            SocialLogger.info("pb", "CLOSE_RECOMMEND_MOBILE: " + CLOSE_RECOMMEND_MOBILE);
        }

        // The value Y turns the feature off on every Android version; any other value, including a
        // missing one, falls through.
        if(TextUtils.equals(CLOSE_RECOMMEND_MOBILE, "Y"))
            return false;

        String CLOSE_RECOMMEND_MOBILE_UNDER_6 = configService.getConfig("CLOSE_RECOMMEND_MOBILE_UNDER_6");
        if (!TextUtils.isEmpty(CLOSE_RECOMMEND_MOBILE_UNDER_6)) {
            SocialLogger.info("pb", "CLOSE_RECOMMEND_MOBILE_UNDER_6: " + CLOSE_RECOMMEND_MOBILE_UNDER_6);
        }

        // The second switch applies only below Android 6.0 (API 23), where runtime permissions do
        // not exist and the check below cannot refuse.
        if((Build.VERSION.SDK_INT < Build.VERSION_CODES.M) && TextUtils.equals("Y", CLOSE_RECOMMEND_MOBILE_UNDER_6))
            return false;

        Application app = AlipayApplication.getInstance().getApplicationContext();
        int p;
        // If the permission check itself throws, the method allows the read.
        try {
            p = ContextCompat.checkSelfPermission(app, Manifest.permission.READ_CONTACTS);
        } catch (Exception ignored) {
            return true;
        }
        // Returns true only when READ_CONTACTS is granted to the application context.
        return (p == PackageManager.PERMISSION_GRANTED);
    }


}

package com.alipay.mobile.beehive.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Phone helpers of the beehive components.
 */
public class PhoneUtil {
    private static final String TAG = "PhoneUtil";

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void call(Activity activity, String tel) {
        if (TextUtils.isEmpty(tel)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Logger.w(TAG, e);
        }
    }
}

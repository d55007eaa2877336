package com.alipay.android.phone.mobilesdk.storage.encryption;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;

/**
 * Readies the security guard that the taobao single sign-on signs and encrypts with. init runs the
 * guard's initializer until it reports ready; once ready, later calls return at once. A failure is
 * logged, and the caller's next step takes its own error path.
 */
public class SsoLoginUtils {

    private static final String TAG = "SsoLoginUtils";

    private static boolean sReady = false;

    public static synchronized void init(Context context) {
        if (sReady) {
            return;
        }
        try {
            int code = SecurityGuardManager.getInitializer().initialize(context.getApplicationContext());
            sReady = code == 0;
            if (!sReady) {
                Log.w(TAG, "security guard init failed: " + code);
            }
        } catch (SecException e) {
            Log.w(TAG, "security guard init failed: " + e.getErrorCode(), e);
        }
    }
}

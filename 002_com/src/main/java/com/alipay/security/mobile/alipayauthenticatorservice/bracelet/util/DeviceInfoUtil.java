/*
 * Reads the telephony device identifier by looking up TelephonyManager.getDeviceId reflectively
 * and calling it through CompatUtils.invoke, returning null when the context or service is missing
 * or the call throws.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alipay.security.mobile.util.CompatUtils;

import java.lang.reflect.Method;

public class DeviceInfoUtil {
    
    public static String getIMEI(Context context) {

        String deviceId = null;

        if (null == context) {
            return deviceId;
        }

        try {
            TelephonyManager telephonymanager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonymanager == null) {
                return deviceId;
            }

            Method method = TelephonyManager.class
                    .getDeclaredMethod("getDeviceId");
            deviceId = (String) CompatUtils.invoke(telephonymanager, null, method);
        } catch (Exception e) {
            // Any exception is swallowed here, so the method returns whatever deviceId held, null
            // if the invoke failed.
            e.toString();
        }
        return deviceId;
    }
    
}

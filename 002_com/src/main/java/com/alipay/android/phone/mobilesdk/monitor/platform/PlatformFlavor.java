/*
 * Lazily builds one process-wide IPlatformFlavor using double-checked locking on a volatile field.
 * The choice is therefore made once, and the context passed on later calls is ignored, even when
 * the first call passed null and produced the no-op flavor.
 */
package com.alipay.android.phone.mobilesdk.monitor.platform;

import android.content.Context;
import android.os.Build;

import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

public class PlatformFlavor {
    private static volatile IPlatformFlavor instance;

    public interface IPlatformFlavor {
        int getPermissionState();
    }

    private PlatformFlavor() {
    }

    public static IPlatformFlavor getInstance(Context context) {
        if (instance == null) {
            synchronized (PlatformFlavor.class) {
                if (instance == null) {
                    if (context == null) {
                        instance = new NoOpPlatformFlavor((byte) 0);
                    } else if (!"true".equals(TianyanLoggingStatus.getConfigValueByKey("monitor_IPlatformFlavor_enable", ""))) {
                        instance = new NoOpPlatformFlavor((byte) 0);
                    } else {
                        Context applicationContext = context.getApplicationContext();
                        int miuiFlag = PlatformChecker.getInstance().miuiFlag;
                        int manufacturerFlag = PlatformChecker.getInstance().manufacturerFlag;
                        // Xiaomi needs the MIUI properties, the Xiaomi manufacturer and API 19 or
                        // later. Samsung needs API exactly 21. For example, a Samsung device on
                        // API 23 gets the no-op flavor.
                        if (1 == miuiFlag && 1 == manufacturerFlag && !PlatformChecker.isPreKitkat()) {
                            instance = new XiaomiPlatformFlavor(applicationContext);
                        } else if (2 != manufacturerFlag || 21 != Build.VERSION.SDK_INT) {
                            instance = new NoOpPlatformFlavor((byte) 0);
                        } else {
                            instance = new SamsungPlatformFlavor(applicationContext);
                        }
                    }
                }
            }
        }
        return instance;
    }
}

package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationManagerCompat;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Reads the phone settings a guide leads to, as the values PermissionStatus.fromValue takes: 0 on,
 * 1 off, -1 when the phone gives no way to tell.
 */
public final class PermissionHelper {
    static final int VALUE_ON = 0;
    static final int VALUE_OFF = 1;
    static final int VALUE_UNKNOWN = -1;

    private static Application appContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * Self-starting: only the phone makers' own settings hold it.
     */
    public static int readPermissionValue() {
        return VALUE_UNKNOWN;
    }

    /**
     * Running in the background: whether the app is exempt from battery optimisation (Android M
     * and later).
     */
    public static int readSecondaryValue() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return VALUE_UNKNOWN;
        }
        Application context = appContext();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return VALUE_UNKNOWN;
        }
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName()) ? VALUE_ON : VALUE_OFF;
    }

    /**
     * Desktop shortcuts: only the phone makers' own settings hold it.
     */
    public static int readTertiaryValue() {
        return VALUE_UNKNOWN;
    }

    /**
     * Notifications of the app.
     */
    public static int readValueFor(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? VALUE_ON : VALUE_OFF;
    }

    /**
     * The phone's location service: on when the GPS or the network provider is on.
     */
    public static boolean isLocationServiceEnabled() {
        LocationManager locationManager = (LocationManager) appContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}

package com.uc.crashsdk;

import java.util.Locale;

/**
 * Process-wide state of the crash SDK. BatteryReceiver copies the battery broadcasts into the
 * battery fields (-1 or null while unknown); onBatteryStateChanged turns them into the battery line
 * that a crash report carries. debugMode echoes crash output to the debug log.
 */
final class CrashSdkState {
    static int batteryLevel = -1;
    static int batteryScale = -1;
    static int batteryVoltage = -1;
    static int batteryHealth = -1;
    static int pluggedType = -1;
    static int batteryStatus = -1;
    static int batteryTemperature = -1;
    static String batteryTechnology = null;
    static boolean batteryLow = false;

    static boolean debugMode = false;

    /**
     * The battery line of the next crash report; null until the first battery broadcast.
     */
    static volatile String batteryInfo = null;

    private CrashSdkState() {
    }

    static void onBatteryStateChanged() {
        batteryInfo = String.format(Locale.US,
                "level: %d/%d, voltage: %d, health: %d, plugged: %d, status: %d, temperature: %d, technology: %s, low: %b",
                batteryLevel, batteryScale, batteryVoltage, batteryHealth, pluggedType, batteryStatus,
                batteryTemperature, batteryTechnology, batteryLow);
    }
}

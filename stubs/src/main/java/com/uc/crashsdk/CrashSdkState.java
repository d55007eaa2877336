/*
 * Stand-in for the crash SDK's shared state (com.uc.crashsdk), whose core is not shipped: it keeps
 * the battery values that the SDK's BatteryReceiver copies from the battery broadcasts.
 */
package com.uc.crashsdk;

final class CrashSdkState {
    /** Whether the SDK echoes what it writes to the debug log; off in this build. */
    static boolean debugMode = false;

    static int batteryLevel = -1;
    static int batteryScale = -1;
    static int batteryVoltage = -1;
    static int batteryHealth = -1;
    static int pluggedType = -1;
    static int batteryStatus = -1;
    static int batteryTemperature = -1;
    static String batteryTechnology;
    static boolean batteryLow;

    /** The core would refresh its report header here; without the core the values above are all. */
    static void onBatteryStateChanged() {
    }
}

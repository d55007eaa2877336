/*
 * Receives battery broadcasts and copies their values into static fields on CrashSdkState, then
 * calls CrashSdkState.onBatteryStateChanged so dependent state can be refreshed after each update.
 */
package com.uc.crashsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryReceiver extends BroadcastReceiver {
    private BatteryReceiver() {
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one so that code
     * in the package can create an instance.
     */
    BatteryReceiver(byte marker) {
        this();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
            // Each extra falls back to -1 when absent, so -1 means the broadcast did not supply
            // that value.
            CrashSdkState.batteryLevel = intent.getIntExtra("level", -1);
            CrashSdkState.batteryScale = intent.getIntExtra("scale", -1);
            CrashSdkState.batteryVoltage = intent.getIntExtra("voltage", -1);
            CrashSdkState.batteryHealth = intent.getIntExtra("health", -1);
            CrashSdkState.pluggedType = intent.getIntExtra("plugged", -1);
            CrashSdkState.batteryStatus = intent.getIntExtra("status", -1);
            CrashSdkState.batteryTemperature = intent.getIntExtra("temperature", -1);
            CrashSdkState.batteryTechnology = intent.getStringExtra("technology");
            CrashSdkState.onBatteryStateChanged();
        } else if ("android.intent.action.BATTERY_LOW".equals(action) || "android.intent.action.BATTERY_OKAY".equals(action)) {
            // BATTERY_OKAY clears the low flag and BATTERY_LOW sets it.
            CrashSdkState.batteryLow = "android.intent.action.BATTERY_LOW".equals(action);
            CrashSdkState.onBatteryStateChanged();
        }
    }
}

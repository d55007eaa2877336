/*
 * Pushes on/off switch settings from Constants into native memory-guard switches, whose setters
 * are declared native and implemented outside Java. pushEdgeNNConfig asks for the "deepModel"
 * switch map and doPushConfig walks it: an entry with an empty key is skipped, a value other than
 * Constants.SWITCH_ON turns its native switch off, and SWITCH_ON turns it on only when
 * ifDeepSensorMdapOn agrees. ifDeepSensorMdapOn gates two keys on settings read from
 * SensorConfigStorage.
 */
package com.alipay.edge.impl;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.commonbiz.config.Constants;
import com.alipay.apmobilesecuritysdk.sensors.config.SensorConfigStorage;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;

public class EdgeNativeUtil {
    private static final String TAG = "t0dbg";
    public native static int      isMemGuardSwitchOn(String name);
    public native static int      memGuardSwitchOn(String name);
    public native static int      memGuardSwitchOff(String name);
    public native static int      putStringMemKV(String key, String value);
    public native static String   getStringMemKV(String key);
    public native static String   getAllErrString();


    private static void doPushConfig(String configName, Context context) {
        Map<String, Integer> map = Constants.getEdgeNNDetailSwitches(configName);
        // An empty map returns before any native call, so existing native switch states stay as
        // they were.
        if(map.isEmpty()) {
            LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig() no switch! no push!");
            return;
        }

        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig() " + entry.getKey() + " = " + entry.getValue());
            String switchKey = "";
            int switchValue = 0;

            try {
                switchKey = entry.getKey();
                switchValue = entry.getValue();
            } catch (Throwable throwable) {
                // unreadable entries fall back to an empty key or value 0
            }

            // No native switch is touched for an entry without a usable key.
            if (switchKey == null || switchKey.isEmpty())
            {
                continue;
            }


            // Example: {"sw.dlm.sensor": SWITCH_ON} with sensor collection off makes
            // ifDeepSensorMdapOn return false, so memGuardSwitchOff is called even though the
            // configured value is on.
            if (switchValue == Constants.SWITCH_ON) {
                if (ifDeepSensorMdapOn(context, switchKey) == false) {
                    memGuardSwitchOff(switchKey);
                } else {
                    memGuardSwitchOn(switchKey);
                }
            } else {
                memGuardSwitchOff(switchKey);
            }
        }
    }


    public static void pushEdgeNNConfig(Context context) {
        doPushConfig("deepModel", context);
    }

    /**
     * Returns true for any key other than "sw.dlm.sensor" and "sw.dlm.feature"; both of those
     * first need SensorConfigStorage.isSensorSwitchOn to be true.
     */
    public static boolean ifDeepSensorMdapOn(Context context, String switchKey) {
        boolean switchOn = true;

        if ("sw.dlm.sensor".equals(switchKey) || "sw.dlm.feature".equals(switchKey)) {   //需要sensor采集开
            if (SensorConfigStorage.isSensorSwitchOn(context) == false)  {
                switchOn = false;
                LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig,  sensor collect switch if off");
            } else {
                // Past the collection check, "sw.dlm.feature" also needs isMdapSwitchOn with
                // argument 1, and "sw.dlm.sensor" needs it with argument 2.
                if ("sw.dlm.feature".equals(switchKey)) { //需要feature log开关开
                    if (SensorConfigStorage.isMdapSwitchOn(context, 1) == false) {
                        switchOn = false;
                        LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig,  feature log switch if off");
                    }
                } else if ("sw.dlm.sensor".equals(switchKey)) { //需要sensor log开关开
                    if (SensorConfigStorage.isMdapSwitchOn(context, 2) == false) {
                        switchOn = false;
                        LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig,  sensor log switch if off");
                    }
                } else {
                    LoggerFactory.getTraceLogger().info(TAG, "pushEdgeNNDeepSennsorConfig,  switchKey is else: " + switchKey);
                }
            }
        }
        return switchOn;
    }
}

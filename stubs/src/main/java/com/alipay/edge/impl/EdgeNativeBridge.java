// Stand-in for the edge risk engine's native library (JNI code the build cannot have). Only the
// members the project calls. There is no engine here: it never starts, judges nothing (a result
// keeps status -1), keeps no rules, resources or key-values, and never hands device data to its
// listener.
package com.alipay.edge.impl;

import android.content.Context;

import com.alipay.edge.face.EdgeRiskResult;

public class EdgeNativeBridge {

    /** Gets the device data the engine wants reported to the server. */
    public interface T0DeviceDataListener {
        void onDeviceData(byte[] data);
    }

    /** Starts the engine; 0 on success. Without the native library it always fails. */
    public static int initialize(Context context, T0DeviceDataListener listener) {
        return -1;
    }

    /** Fills result for ua and parameter within timeout milliseconds; here it stays unjudged. */
    public static void getRiskResult(String ua, String parameter, EdgeRiskResult result, int timeout) {
        result.status = -1;
    }

    public static int postUserAction(String ua, String parameter) {
        return -1;
    }

    public static int updateRules(String rules) {
        return -1;
    }

    public static int updateResource(byte[] data, String resourceKey) {
        return -1;
    }

    public static int onServerData(byte[] data) {
        return -1;
    }

    public static void syncWithServer() {
    }

    public static String getStrategyVersion() {
        return "";
    }

    public static int putStringMemKV(String key, String value) {
        return -1;
    }

    public static String getStringMemKV(String key) {
        return null;
    }
}

package com.alipay.mobile.rome.syncsdk.bridge;

import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.Map;

/**
 * Tells the network layer's amnet (MMTP) link of the sync SDK's events by calling static methods
 * of AmnetEventNotify by reflection, so the SDK builds without that class. A missing class or
 * method, or an exception thrown by the call, is logged and swallowed.
 */
public class ReflectNotifyMmtp {
    private static final String CLASS_NAME = "com.alipay.mobile.common.transportext.biz.appevent.AmnetEventNotify";

    public static void onAppLeave() {
        LogUtils.i("ReflectNotifyMmtp", "onAppLeave");
        try {
            Class.forName(CLASS_NAME).getMethod("onAppLeave").invoke(null);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "onAppLeave [ TException=" + e + " ]");
        }
    }

    public static void onAppResume() {
        LogUtils.i("ReflectNotifyMmtp", "onAppResume");
        try {
            Class.forName(CLASS_NAME).getMethod("onAppResume").invoke(null);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "onAppResume [ TException=" + e + " ]");
        }
    }

    /**
     * data3001 is the sync init (3001) packet to send with the user info, or null.
     */
    public static void setUserInfo(String userId, String sessionId, byte[] data3001) {
        try {
            Class.forName(CLASS_NAME).getMethod("setUserInfo", String.class, String.class, byte[].class)
                    .invoke(null, userId, sessionId, data3001);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "setUserInfo [ TException=" + e + " ]");
        }
    }

    public static void onSyncInitInfoChanged(Map initInfo) {
        LogUtils.i("ReflectNotifyMmtp", "onSyncInitInfoChanged: " + initInfo);
        try {
            Class.forName(CLASS_NAME).getMethod("onSyncInitInfoChanged", Map.class).invoke(null, initInfo);
        } catch (Throwable e) {
            LogUtils.e("ReflectNotifyMmtp", "onSyncInitInfoChanged [ TException=" + e + " ]");
        }
    }
}

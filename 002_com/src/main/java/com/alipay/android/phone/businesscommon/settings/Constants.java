/*
 * String keys shared by the server switch RPC and local preferences. PRIVACY and DYNAMIC are
 * stored through PushSettingsManager, VOICEPLAY goes through pushSwitchToServer, and PUSH is
 * uploaded for business notifications.
 */
package com.alipay.android.phone.businesscommon.settings;

/**
 * 推送设置相关的常量定义
 */
public class Constants
{
    public static String pushKey = "PUSH";
    public static String voicePlayKey = "VOICEPLAY";
    public static String chatKey = "CHAT";
    public static String privacyKey = "PRIVACY";
    public static String dynamicKey = "DYNAMIC";
    public static String soundKey = "SOUND";
    public static String shakeKey = "SHAKE";
    public static String socialNotifyKey = "SOCIAL";
}

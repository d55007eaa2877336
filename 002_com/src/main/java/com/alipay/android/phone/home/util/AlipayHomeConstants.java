/*
 * Holds string keys as public mutable statics; userConfigKey is the one the user-setting tasks
 * pass when they read and update their stages and app list.
 */
package com.alipay.android.phone.home.util;

public class AlipayHomeConstants {
    public static String marketStageKey = "marketStage";
    public static String homeStageKey = "homeStage";
    public static String recentUseKey = "recentUSE";
    public static String recommendKey = "recommend";
    public static String userConfigKey = "userConfig";

    public static String fappIdKey = "fappid";
    public static String iconUrlKey = "iconUrl";
    public static String appNameKey = "appName";
    public static String appDescKey = "appDesc";

}

/*
 * Collects launch-related string keys: activity class names compared in LaunchUtil.isSchemeLaunch,
 * the intent extra read by isLaunchFromSchemeActivity, and identifiers for login tracing, a test
 * broadcast and a fragment launch.
 */
package com.alipay.mobile.quinox.splash;

/**
 * 各种启动相关常量, 聚合好找
 */
public class LaunchConstants {
    // launch related constants
    public static final String ALIAS_LAUNCH_ACTIVITY = "com.alipay.mobile.quinox.LauncherActivity.alias";
    /**
     * Both this name and the alias above make LaunchUtil.isSchemeLaunch return true.
     */
    public static final String ALIAS_LAUNCH_ACTIVITY_ORI = "com.alipay.mobile.quinox.LauncherActivity";
    /**
     * Matching this name leaves isSchemeLaunch false.
     */
    public static final String NORMAL_LAUNCH_ACTIVITY = "com.eg.android.AlipayGphone.AlipayLogin";
    public static final String ALIPAY_SCHEME_LAUNCHER = "ALIPAY_SCHEME_LAUNCHER";
    // login trace
    public static final String loginCaseId = "UC-ZHAQ-56";
    public static final String loginSeedID = "loginTrace";
    // Andfix test related constants
    public static final String ANDFIX_TEST_BROADCAST = "com.alipay.mobile.ANDFIX_TEST_BROADCAST";
    public static final String ANDFIX_TEST_KEY = "AndFixTest";
    // Fragment url related
    public static final String TAB_LAUNCHER_FRAGMENT_LAUNCH = "TabLauncherFragmentLaunch";
}

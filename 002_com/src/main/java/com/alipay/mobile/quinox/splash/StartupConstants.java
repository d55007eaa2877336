/*
 * Holds process-wide static startup flags, each false until other code sets it.
 */
package com.alipay.mobile.quinox.splash;

public class StartupConstants {
	public static boolean mStartupFlag = false;
	public static boolean mOnPauseFlag = false;
	public static boolean mTabLauncherCallLogin = false;
	//启动期间，是否拉起过广告
	public static boolean mUILaunchWithAD = false;
}

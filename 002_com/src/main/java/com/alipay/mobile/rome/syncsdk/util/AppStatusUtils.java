/*
 * Holds process-wide foreground/background and screen on/off flags in static fields that other
 * code writes and reads; nothing here detects either state itself. The app status starts as
 * BACKGROUND and changes only through updateAppStatus, while SCREEN_STATUS is a public field
 * assigned directly.
 */
package com.alipay.mobile.rome.syncsdk.util;

/**
 *
 * APP状态判断
 */
public class AppStatusUtils {

	public enum AppStatus {
		/**
		 * 前台
		 */
		FOREGROUND,
		/**
		 * 后台
		 */
		BACKGROUND;

		/**
		 * Maps FOREGROUND to "1" and anything else, including null, to "2"; MonitorSyncLink
		 * reports this code as the appstat value.
		 */
		public static String getValue(AppStatus status){
			if(status == AppStatus.FOREGROUND) {
				return "1";
			} else {
				return "2";
			}
		}

	}

	public enum ScreenStatus {
		/**
		 * 屏幕打开
		 */
		SCREEN_ON,
		/**
		 * 屏幕关闭
		 */
		SCREEN_OFF
	}

	/**
	 * APP最初始状态为“后台”
	 */
	private static AppStatus appStatus = AppStatus.BACKGROUND;
	/**
	 * Starts as SCREEN_ON; no setter exists, so writers assign the field directly.
	 */
	public static ScreenStatus SCREEN_STATUS = ScreenStatus.SCREEN_ON;

	/**
	 * Gets  app status value
	 *
	 * @param status the status
	 * @return the  app status value
	 */
	public static String getAppStatusValue(AppStatus status){
		return AppStatus.getValue(status);
	}

	//返回当前APP状态
	public static AppStatus getCurrentAppStatus() {
		return appStatus;
	}

	public static boolean isBackground() {
		return getCurrentAppStatus() == AppStatus.BACKGROUND;
	}

	public static boolean isForeground() {
		return getCurrentAppStatus() == AppStatus.FOREGROUND;
	}

	//更新APP状态
	public static void updateAppStatus(AppStatus status){
		appStatus = status;
	}

	public static boolean isScreenOff() {
		return SCREEN_STATUS == ScreenStatus.SCREEN_OFF;
	}

	public static boolean isScreenOn() {
		return SCREEN_STATUS == ScreenStatus.SCREEN_ON;
	}

}

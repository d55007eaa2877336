/*
 * Keeps the app's foreground state and the screen state in static fields that other classes write
 * and read through the helpers. Until they are updated, the app counts as in the background and
 * the screen as on.
 */
package com.alipay.mobile.rome.syncsdk.util;

/**
 * app 前后台等状态通知
 */
public class AppStatusUtils {

	public static enum AppStatus {
		FOREGROUND("101"), BACKGROUND("102");

		private String value;

		private AppStatus(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * A null status maps to "103", which the two constants never use.
		 */
		public static String getValue(AppStatus appStatus) {
			return (appStatus == null) ? "103" : appStatus.getValue();
		}
	}

	public static enum ScreenStatus {
		SCREEN_ON(1), SCREEN_OFF(2);

		private int status;

		private ScreenStatus(int status) {
			this.status = status;
		}

		public int getValue() {
			return status;
		}
	}

	/**
	 * Starts as BACKGROUND, so isForeground stays false until updateAppStatus is called.
	 */
	private static AppStatus currentAppStatus = AppStatus.BACKGROUND;
	/**
	 * Public and mutable; callers write it directly, since no setter exists.
	 */
	public static ScreenStatus SCREEN_STATUS = ScreenStatus.SCREEN_ON;

	public static void updateAppStatus(AppStatus newStatus) {
		currentAppStatus = newStatus;
	}

	public static AppStatus getCurrentAppStatus() {
		return currentAppStatus;
	}
	
	public static boolean isBackground(){
		return AppStatusUtils.getCurrentAppStatus() == AppStatusUtils.AppStatus.BACKGROUND;
	}
	
	public static boolean isForeground(){
		return AppStatusUtils.getCurrentAppStatus() == AppStatusUtils.AppStatus.FOREGROUND;
	}
	
	public static boolean isScreenOn(){
		return SCREEN_STATUS == ScreenStatus.SCREEN_ON;
	}
	
	public static boolean isScreenOff(){
		return SCREEN_STATUS == ScreenStatus.SCREEN_OFF;
	}

	public static String getAppStatusValue(AppStatus appStatus) {
		return AppStatus.getValue(appStatus);
	}

}

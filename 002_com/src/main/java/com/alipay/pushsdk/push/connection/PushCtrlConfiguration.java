/*
 * Process-wide static settings and state for the push connection: heartbeat, retry, reconnect,
 * idle and ack values, along with the enable flags and the last activity time.
 * PushConnection.startTimer reads the heartbeat interval and writes the last active time here, so
 * every connection shares these values.
 */
package com.alipay.pushsdk.push.connection;

/**
 *推送数据选项配置。
 */
public final class PushCtrlConfiguration {
	/**
	 * Held in milliseconds while the setter takes seconds; for example, setHeartbeatInterval(20)
	 * stores 20000.
	 */
	private static int heartbeatInterval = 10 * 1000;//心跳默认间隔时间
	private static int retryLimit = 300;//重连次数
	private static int ackTimeout = 45;//确认默认超时时间
	private static int reconnectInterval = 300;
	/**
	 * Defaults of 1800 and 900, returned as long by their getters; neither has a setter in this
	 * class.
	 */
	private static int maxIdleTime = 30 * 60;
	private static int minIdleTime = 15 * 60;

	private static boolean reconnecting = false;
	private static boolean heartbeatEnabled = true;//心跳模块是否打开
	private static boolean pushEnabled = true;//是否打开推送功能
	private static boolean forceReconnect = false;//是否强制重连
	private static long lastActiveTime = 0;
	private static long lastUpdateTime = 0;

	/**
	 * sdk版本信息
	 */
	public static String getVersion() {
		return "1.5.0";
	}

	public static void setHeartbeatInterval(int intervalTimeInSecond) {
		if (intervalTimeInSecond > 0) {
			heartbeatInterval = intervalTimeInSecond * 1000;
		} else {
			// Zero and negative values are rejected, and the previous interval stays in place.
			throw new IllegalArgumentException();
		}
	}

	public static int getHeartbeatInterval() {
		// Restores the 10000 ms default whenever the field holds a non-positive value.
		if (heartbeatInterval <= 0) {
			heartbeatInterval = 10 * 1000;
		}
		return heartbeatInterval;
	}

	public static void setReconnectInterval(int intervalTimeInSecond) {
		// Stores the argument multiplied by 60; for example, 5 gives 300, which equals the
		// default.
		reconnectInterval = intervalTimeInSecond * 60;
	}

	public static int getReconnectInterval() {
		return reconnectInterval;
	}


	public static void setRetryLimit(int times) {
		retryLimit = times;
	}

	public static int getRetryLimit() {
		return retryLimit;
	}

	public static void setForceReconnect(boolean forcereconnect) {
		forceReconnect = forcereconnect;
	}

	public static long getLastActiveTime() {
		return lastActiveTime;
	}

	public static void setLastActiveTime(long lastActiveTime) {
		PushCtrlConfiguration.lastActiveTime = lastActiveTime;
	}

	public static long getMinIdleTime() {
		return minIdleTime;
	}

	public static long getMaxIdleTime() {
		return maxIdleTime;
	}

	public static boolean isHeartbeatEnabled() {
		return heartbeatEnabled;
	}

	public static void setHeartbeatEnabled(boolean heartbeatEnabledflag) {
		heartbeatEnabled = heartbeatEnabledflag;
	}

	public static boolean isPushEnabled() {
		return pushEnabled;
	}

	public static void setPushEnabled(boolean pushEnabledflag) {
		pushEnabled = pushEnabledflag;
	}

	public static void resetReconnecting() {
		reconnecting = false;
	}

	public static boolean isReconnecting() {
		return reconnecting;
	}

	public static int getAckTimeout() {
		return ackTimeout;
	}

}

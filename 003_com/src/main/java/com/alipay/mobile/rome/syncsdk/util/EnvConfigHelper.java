/*
 * Reads runtime settings from the app's config service and channel config and turns them into
 * booleans. Three config strings are cached in static fields and fetched again while empty;
 * updateSyncConfigService refetches all three, then reinitializes SyncConfigStrategy so it sees
 * the new values. Debug mode is cached after the first successful read; the sandbox flag is read
 * on every call.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ChannelConfig;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 运行时环境配置帮助类（配置服务，运行时权限检查...）
 */
public class EnvConfigHelper {

	private static final String tag = EnvConfigHelper.class.getSimpleName();

	private static String syncPushEnabled = null;
	private static Boolean debugMode = null;
	private static String spannerFlag = null;
	private static String syncConfig = null;

	/**
	 * Has no exception handling, so a failure to find the service or read a key reaches the public
	 * caller.
	 */
	private static String fetchConfig(String key) {

		ConfigService configService = (ConfigService) AppContextHelper.getMicroApplicationContext().getExtServiceByInterface(
				ConfigService.class.getName());

		String str = configService.getConfig(key);

		if (!TextUtils.isEmpty(str))
			LogUtils.i(tag, "fetchConfigService key = " + key + " value = " + str);

		return str;
	}

	public static String fetchSyncCfg() {

		// A null or empty cached value triggers a new fetch, so a key that is missing or empty is
		// looked up again on every call.
		if (TextUtils.isEmpty(syncConfig)) {
			syncConfig = fetchConfig("sync_cfg");
		}

		return syncConfig;
	}

	public static boolean checkRuntimePermission(String permission) {
		boolean checkCallingOrSelfPermission = (PackageManager.PERMISSION_GRANTED == AppContextHelper.getApplicationContext()
				.checkCallingOrSelfPermission(permission));
		return checkCallingOrSelfPermission;
	}

	public static boolean isDebugMode() {

		try {
			// An exception leaves debugMode null, so the next call tries again; only that failing
			// call returns false.
			if (null == debugMode) {
				AppInfo appInfoInstance = AppInfo.createInstance(AppContextHelper.getApplicationContext());
				boolean isDebugFlag = appInfoInstance.isDebuggable();
				debugMode = isDebugFlag;
				LogUtils.i(tag, "isDebug= " + debugMode);
			}
			return debugMode;
		} catch (Exception e) {
			LogUtils.e(tag, "isDebug [ Exception=" + e + " ]");
			return false;
		}
	}

	public static boolean isSandbox() {

		String isSandboxStr = null;
		boolean isSandboxFlag = false;

		try {
			// ChannelConfig
			ChannelConfig channelConfig = (ChannelConfig) AppContextHelper.getMicroApplicationContext().findServiceByInterface(
					ChannelConfig.class.getName());

			isSandboxStr = channelConfig.getConfig("isSandbox");

			// Matches "true" ignoring case, so "TRUE" also enables sandbox. Any other value, or an
			// exception, gives false.
			if (null != isSandboxStr && "true".equalsIgnoreCase(isSandboxStr)) {
				isSandboxFlag = true;
			}
			LogUtils.i(tag, "isSandbox： [ isSandboxStr：" + isSandboxStr + " ][ isSandboxFlag：" + isSandboxFlag + " ]");
		} catch (Exception e) {
			LogUtils.e(tag, "isSandbox： [ Exception：" + e + " ]");
		}
		return isSandboxFlag;
	}

	public static boolean isSync2PushEnabled() {

		if (TextUtils.isEmpty(syncPushEnabled)) {
			syncPushEnabled = fetchConfig("MsgSync2PushEnabled");
		}
		// Defaults to enabled: only the exact value "false" disables it, and a missing key returns
		// true.
		if (TextUtils.equals(syncPushEnabled, "false"))
			return false;

		return true;
	}

	public static boolean is2Spanner() {
		if (TextUtils.isEmpty(spannerFlag)) {
			spannerFlag = fetchConfig("toSpanner");
		}

		// Only the exact string "1" counts. A missing key, or a value such as "true", returns
		// false.
		if (!TextUtils.equals(spannerFlag, "1"))
			return false;

		return true;
	}

	public static boolean isSendAllBiz() {
		String sendBizStr = null;
		try {
			String cfg = fetchSyncCfg();
			if (!TextUtils.isEmpty(cfg)) {
				// For example {"sendbiz":"1"} gives true. optString returns "" for a missing key,
				// and a parse error leaves sendBizStr null; both give false.
				JSONObject json = new JSONObject(cfg);
				sendBizStr = json.optString("sendbiz");
			}
		} catch (JSONException e) {
			LogUtils.e(tag, "isSendAllBiz: [ Texception=" + e + " ]");
		}
		if (!TextUtils.equals(sendBizStr, "1")) {
			LogUtils.d(tag, "isSendAllBiz: false");
			return false;
		}

		LogUtils.d(tag, "isSendAllBiz: true");
		return true;
	}

	public static void updateSyncConfigService() {
		syncPushEnabled = fetchConfig("MsgSync2PushEnabled");
		spannerFlag = fetchConfig("toSpanner");
		syncConfig = fetchConfig("sync_cfg");
		// Runs after the three fields are refreshed so the strategy is built from the new values.
		SyncConfigStrategy.initConfig();
	}

}

/*
 * Reads sync settings from the host's ConfigService and the app's build information, caching most
 * results in static fields. fetchSyncCfg, isSync2PushEnabled and is2Spanner fetch only while their
 * cached string is null or empty, so a non-empty value stays until updateSyncConfigService
 * refetches sync_cfg and toSpanner and then calls SyncConfigStrategy.initConfig.
 * MsgSync2PushEnabled is not refetched there. isSendAllBiz parses the cached sync_cfg JSON, and
 * the debug flag is read once from AppInfo.
 */
package com.alipay.mobile.rome.syncsdk.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.info.AppInfo;
import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncsdk.SyncConfigStrategy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 环境配置信息封装类
 *
 */
public class EnvConfigHelper {

	/**
	 * A boxed Boolean is used so that null can mark a flag that has not been read yet.
	 */
	private static Boolean debugMode = null;
	private static String spannerConfig = null;
	private static String syncConfig = null;
	private static String syncPushEnabled = null;

	/**
	 * Fetch config service string.
	 *
	 * @param key the key
	 * @return the string
	 */
	private static String fetchConfig(String key){
		// Looks up the service through the micro application context on every call; only non-empty
		// values are logged.
		ConfigService configService = (ConfigService) AppContextHelper.getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
		String config = configService.getConfig(key);
		if(!TextUtils.isEmpty(config)) {
			LogUtils.i("EnvConfigHelper", "fetchConfigService key = " + key + " value = " + config);
		}
		return config;
	}

	/**
	 * Check runtime permission boolean.
	 *
	 * @param permission the permission
	 * @return the boolean
	 */
	public static boolean checkRuntimePermission(String permission) {
		// Grants when either the calling process or this one holds the permission;
		// DeviceInfoHelper checks READ_PHONE_STATE through this before it reads IMEI and IMSI.
		return AppContextHelper.getApplicationContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Fetch sync cfg string.
	 *
	 * @return the string
	 */
	public static String fetchSyncCfg() {
		if (TextUtils.isEmpty(syncConfig)) {
			syncConfig = fetchConfig("sync_cfg");
		}
		return syncConfig;
	}

	/**
	 * Is 2 spanner boolean.
	 *
	 * @return the boolean
	 */
	public static boolean isSync2PushEnabled() {

		if (TextUtils.isEmpty(syncPushEnabled)) {
			syncPushEnabled = fetchConfig("MsgSync2PushEnabled");
		}
		// Only the exact string "false" disables the feature; an empty, missing or any other value
		// counts as enabled.
		if (TextUtils.equals(syncPushEnabled, "false"))
			return false;

		return true;
	}

	public static boolean is2Spanner() {
		if (TextUtils.isEmpty(spannerConfig)) {
			spannerConfig = fetchConfig("toSpanner");
		}
		// Only "1" counts as true; an empty result is fetched again on the next call.
		return TextUtils.equals(spannerConfig, "1");
	}

	/**
	 * Is debug mode boolean.
	 *
	 * @return the boolean
	 */
	public static boolean  isDebugMode() {
		try{
			// If AppInfo throws, debugMode stays null, false is returned, and the next call tries
			// again.
			if (debugMode == null) {
				debugMode = AppInfo.createInstance(AppContextHelper.getApplicationContext()).isDebuggable();
				LogUtils.i("EnvConfigHelper", "isDebug= " + debugMode);
			}
			return debugMode;

		}
		catch(Exception e)
		{
			LogUtils.e("EnvConfigHelper", "isDebug [ Exception="
					+ e + " ]");
		}
		return false;
	}

	/**
	 * Is sandbox boolean.
	 *
	 * @return the boolean
	 */
	public static boolean  isSandbox() {
		return MixAdapterService.getInstance().isSandboxEnv();
	}

	/**
	 * Is send all biz boolean.
	 *
	 * @return the boolean
	 */
	public static boolean isSendAllBiz(){
		String sendbiz = null;
		String configInfo = fetchSyncCfg();
		if(!TextUtils.isEmpty(configInfo) ){
			try {
				// optString returns an empty string when the key is absent, and malformed JSON
				// leaves sendbiz null; both of these end in false. For example, {"sendbiz":"1"}
				// gives true.
				sendbiz = new JSONObject(configInfo).optString("sendbiz");
			} catch (JSONException e) {
				LogUtils.e("EnvConfigHelper", "isSendAllBiz: [ exception=" + e + " ]");
			}
		}
		if(!TextUtils.equals(sendbiz, "1")) {
			LogUtils.d("EnvConfigHelper", "isSendAllBiz: false");
			return false;
		} else {
			LogUtils.d("EnvConfigHelper", "isSendAllBiz: true");
			return true;
		}
	}

	/**
	 * Update sync config service.
	 */
	public static void updateSyncConfigService() {
		// Both keys are refetched unconditionally, replacing the caches even with empty results,
		// before initConfig runs.
		spannerConfig = fetchConfig("toSpanner");
		syncConfig = fetchConfig("sync_cfg");
		//更新配置
		SyncConfigStrategy.initConfig();
	}
}

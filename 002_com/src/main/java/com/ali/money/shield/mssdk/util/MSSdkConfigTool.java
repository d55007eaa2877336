/*
 * Builds, once when the class loads, the shared ConfigService handle and one config tool per area,
 * all held in static fields that callers read directly. The static block looks up ConfigService in
 * the launcher's micro-application context, then builds mMssdkMain before the others, because
 * every other tool's on() dereferences it. Each tool's constructor loads its own config at once.
 * An exception anywhere in the block is logged and leaves the tools not yet built as null.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class MSSdkConfigTool {
	public static ConfigService mConfigService = null;
	public static MSSdkConfigTool$MssdkMain mMssdkMain;
	public static MSSdkConfigTool$APK mAPK;
	public static MSSdkConfigTool$SMS mSMS;
	public static MSSdkConfigTool$TEL mTEL;
	public static MSSdkConfigTool$URL mURL;
	public static MSSdkConfigTool$H5 mH5;
	private static MSSdkConfigTool instance;
	/**
	 * The area keys each select a whole JSON config string; the sub-keys equal field names in the
	 * matching Config classes, which fastjson maps by name.
	 */
	public static String KEY_MSSDK = "mssdk_sdk";
	public static String KEY_MSSDK_MAIN = "main";
	public static String KEY_SMS = "mssdk_sms";
	public static String KEY_SMS_MAIN = "main";
	public static String KEY_TEL = "mssdk_tel";
	public static String KEY_TEL_MAIN = "main";
	public static String KEY_URL = "mssdk_url";
	public static String KEY_URL_MAIN = "main";
	public static String KEY_URL_HISTORY_URL = "historyURL";
	public static String KEY_APK = "mssdk_apk";
	public static String KEY_APK_MAIN = "main";
	public static String KEY_APK_APP_INSTALL = "appInstall";
	public static String KEY_APK_APP_UNINSTALL = "appUninstall";
	public static String KEY_H5 = "mssdk_h5";
	public static String KEY_H5_UNKNOWN_SMS = "h5UnknownSMS";
	public static String KEY_H5_CHECK_RISK = "h5CheckRisk";

	// Runs after the keys above are set, since the tools read them while loading their config.
	static {
		try {
			MicroApplicationContext ctx = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
			mConfigService = ((ConfigService) ctx.findServiceByInterface(ConfigService.class.getName()));
			mMssdkMain = new MSSdkConfigTool$MssdkMain(mConfigService);
			mAPK = new MSSdkConfigTool$APK(mConfigService);
			mSMS = new MSSdkConfigTool$SMS(mConfigService);
			mTEL = new MSSdkConfigTool$TEL(mConfigService);
			mURL = new MSSdkConfigTool$URL(mConfigService);
			mH5 = new MSSdkConfigTool$H5(mConfigService);
		} catch (Exception e) {
			LogUtil.error("MSSdkConfigTool", "MSSDK MSSdkConfigTool init mConfigService failed : " + e.getMessage());
		}
	}

	/**
	 * Creates the instance on the first call only; it carries no state of its own, since every
	 * field is static.
	 */
	public static MSSdkConfigTool getInstance() {
		if (instance == null) {
			instance = new MSSdkConfigTool();
		}

		return instance;
	}
	/**
	 * Returns "" when there is no service; unlike the tools' getRawConfig, it neither catches
	 * exceptions from getConfig nor logs.
	 */
	public String getRawConfig(String configkey) {
		String result = "";
		if (mConfigService != null) {
			result = mConfigService.getConfig(configkey);
		}
		return result;
	}
}

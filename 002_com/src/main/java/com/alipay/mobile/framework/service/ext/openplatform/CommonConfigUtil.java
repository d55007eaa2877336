/*
 * Reads the download-path revert switch from the config service. The service is looked up once,
 * when the class loads, and is never looked up again. If that lookup gave null, the switch reads
 * as off.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 通用配置于灰度开关
 * 
 */
public class CommonConfigUtil {
	// 下载路径回退开关
	private static final String DOWNLOAD_PATH_REVERT_SWITCH = "DOWNLOAD_PATH_REVERT_SWITCH";
	private static final String TAG = "CommonConfigUtil";
	private static ConfigService configService = (ConfigService) AlipayApplication
			.getInstance().getMicroApplicationContext()
			.findServiceByInterface(ConfigService.class.getName());
	
	public static boolean getDownloadRevertSwitch() {
		if (configService == null) {
			return false;
		}
		String switchString = configService.getConfig(DOWNLOAD_PATH_REVERT_SWITCH);
		LoggerFactory.getTraceLogger().info(TAG, "switchString:" + switchString);
		// Only the exact, case-sensitive string "true" turns the switch on; null, "TRUE" or "1"
		// all give false.
		if (TextUtils.equals(switchString, "true")) {
			return true;
		}
		return false;
	}
}

package com.alipay.mobile.nfc.strategy;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The NFC switches read from the config service.
 */
public class NfcStrategy {
	private static final String TAG = "NFC/NfcStrategy";

	/**
	 * Config key of the business jump switch: "true" (any case) lets a read card lead on to its
	 * business page; any other value, or no config service, keeps it off.
	 */
	public static final String KEY_BUSINESS_JUMP = "NFC_BUSINESS_JUMP_ENABLE";

	public static boolean businessJumpEnable() {
		try {
			ConfigService configService = (ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ConfigService.class.getName());
			if (configService == null) {
				return false;
			}
			return "true".equalsIgnoreCase(configService.getConfig(KEY_BUSINESS_JUMP));
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().warn(TAG, t);
			return false;
		}
	}
}

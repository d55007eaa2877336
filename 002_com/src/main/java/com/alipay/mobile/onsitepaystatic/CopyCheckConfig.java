/*
 * Builds the copy-check switch set from the server config entry "ONSITEPAY_COPYCHECK_SWITCH" when
 * constructed. Every field starts at its default, and only an exact "on" or "off"
 * (case-insensitive) changes it, so missing keys, other values or an unparsable config keep the
 * defaults.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.json.JSONObject;

final class CopyCheckConfig {
	public boolean mainSwitch;
	public boolean montior;
	public boolean notSetWithFlag;
	public boolean intercept;
	public boolean quickSaveAfterResetLogin;
	public boolean quickCheck;

	public CopyCheckConfig() {
		boolean flag;
		boolean flag1;
		flag = true;
		// Defaults are mainSwitch and quickCheck false, all other switches true.
		flag1 = false;
		mainSwitch = flag1;
		quickCheck = flag1;
		quickSaveAfterResetLogin = flag;
		montior = flag;
		notSetWithFlag = flag;
		intercept = flag;
		try {
			String configJSONString = ConfigUtilBiz.getConfigFromConfigServer("ONSITEPAY_COPYCHECK_SWITCH");
			// Parsing happens before any override, so a failure here leaves every default in
			// place.
			JSONObject configInfoJSONObject = new JSONObject(configJSONString);
			// Only main_switch and quick_check can be turned on; the others can only be turned
			// off. Example: {"main_switch":"ON","monitor":"no"} gives mainSwitch true and leaves
			// montior true.
			if ("on".equalsIgnoreCase(configInfoJSONObject.optString("main_switch")))
				mainSwitch = flag;
			if ("off".equalsIgnoreCase(configInfoJSONObject.optString("not_set_with_flag")))
				notSetWithFlag = flag1;
			if ("off".equalsIgnoreCase(configInfoJSONObject.optString("intercept")))
				intercept = flag1;
			if ("off".equalsIgnoreCase(configInfoJSONObject.optString("monitor")))
				montior = flag1;
			if ("off".equalsIgnoreCase(configInfoJSONObject
					.optString("quick_save_after_resetlogin")))
				quickSaveAfterResetLogin = flag1;
			if ("on".equalsIgnoreCase(configInfoJSONObject.optString("quick_check")))
				quickCheck = flag;
		} catch (Exception exception) {
			LoggerFactory.getTraceLogger().error("CopyCheckHelper",
					(new StringBuilder("ConfigProvider : ")).append(exception.getMessage()).toString());
		}
	}
}

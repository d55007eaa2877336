/*
 * Holds one shortcut's settings; addParam creates the map on first use, so params stays null until
 * then, and a repeated key replaces the earlier value.
 */
package com.alipay.mobile.security.shortcuts;

import java.util.HashMap;
import java.util.Map;

public class ShortCutItem {
	public String appId;
	public String bizId;//业务ID
	public int iconId;
	public String longLabel;
	public String shortLable;
	public Map params;
	public String schemePreFix;
	public String schemeActivityName;

	public void addParam(String key, String value) {
		if (params == null) {
			params = new HashMap();
		}
		params.put(key, value);
	}
}

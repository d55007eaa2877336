/*
 * Public-field holder for an app id plus untyped name and description maps.
 */
package com.alipay.mobile.framework.service.ext.openplatform.modle;

import java.util.HashMap;
import java.util.Map;

public class LanguageAppModle {
	public String appId;
	public Map nameMap = new HashMap();
	public Map descMap = new HashMap();
}

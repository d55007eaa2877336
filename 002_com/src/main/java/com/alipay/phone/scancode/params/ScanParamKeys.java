/*
 * Fixed set of ten key names that scan parameters may use, filled once in the static initializer.
 * Lookups are case-sensitive because HashSet compares the strings exactly.
 */
package com.alipay.phone.scancode.params;

import java.util.HashSet;
import java.util.Set;

public final class ScanParamKeys {
	/**
	 * 扫码参数中可用的Key。
	 */
	public static Set<String> paramKeys  ;
	static {
		paramKeys = new HashSet<String>();
        paramKeys.add("appId");
        paramKeys.add("sourceId");
        paramKeys.add("backTitle");
        paramKeys.add("configs");
        paramKeys.add("scanType");
        paramKeys.add("actionType");
        paramKeys.add("codeContent");
        paramKeys.add("qrcode");
        paramKeys.add("selectedTab");
        paramKeys.add("showOthers");
    }
}

/*
 * Collects log fragments into one string, each followed by "###", and skips null or empty input;
 * for example "a", "", "b" gives "a###b###".
 */
package com.alipay.mobile.security.securitycommon;

import android.text.TextUtils;

public class LogSb {
	private StringBuffer sb;
	
	public LogSb() {
		sb = new StringBuffer();
	}
	
	public void addLog(String log) {
		if (sb == null || TextUtils.isEmpty(log)) return;
		sb.append(log).append("###");
	}
	
	@Override
	public String toString() {
		return sb != null ? sb.toString() : "";
	}
}

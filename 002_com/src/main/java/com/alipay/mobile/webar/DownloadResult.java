/*
 * Outcome of one marker download: code 0 succeeded, any other code failed.
 */
package com.alipay.mobile.webar;

public class DownloadResult {
	int code;
	String cloudId;

	public DownloadResult(int code, String cloudId) {
		this.code = code;
		this.cloudId = cloudId;
	}
}

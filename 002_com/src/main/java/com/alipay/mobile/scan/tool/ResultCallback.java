package com.alipay.mobile.scan.tool;

/**
 * 结果回调
 */
public interface ResultCallback {
	/**
	 * 结果
	 * @param url
	 */
	void onResult(String url);
}

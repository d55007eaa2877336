/*
 * Receives either a recognition result string or an integer error code.
 */
package com.alipay.android.phone.falcon.aiinterface;

public interface FalconRecCallback{
	/**
	 * 识别结果回调
	 */
	void onRecCallback(String str);
	/**
	 * 识别错误通知
	 */
	void onERR(int err);
}

/*
 * Adapts the logging API's LogEncryptClient to ColorUtil. The String methods delegate to ColorUtil
 * and turn any thrown error into a null result. The byte-array methods return null.
 */
package com.alipay.mobile.tianyanadapter.logging.client;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.encrypt.LogEncryptClient;
import com.alipay.mobile.tianyanadapter.logging.utils.ColorUtil;

/**
 * 日志加解密模块。
 */
public class EncryptClient implements LogEncryptClient {

    @Override
    public byte[] encrypt(byte[] data) {
		return null;
    }

    @Override
    public byte[] decrypt(byte[] data) {
    	return null;
    }

	@Override
	public String encrypt(String data) {
		String result = null;
		try {
			result = ColorUtil.encrypt(data);
			// An empty result for non-empty input counts as a silent failure and is only logged.
			// The empty or null result is still returned to the caller.
			if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(data)) {
				LoggerFactory.getTraceLogger().warn("TianYanEncryptClient", "encrypt value error!! value = " + data);
			}
		} catch (Throwable e) {
			// Any Throwable from ColorUtil is logged and reported as a null result rather than
			// propagated.
			LoggerFactory.getTraceLogger().error("TianYanEncryptClient",e);
			result = null;
		}
		return result;
	}

	@Override
	public String decrypt(String data) {
		String result = null;
		try {
			result = ColorUtil.decrypt(data);
			// Same silent-failure check as encrypt, applied to the decrypted value.
			if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(data)) {
				LoggerFactory.getTraceLogger().warn("TianYanEncryptClient", "decrypt value error!! value = " + data);
			}
		} catch (Throwable e) {
			LoggerFactory.getTraceLogger().error("TianYanEncryptClient",e);
			result = null;
		}
		return result;
	}

}

/*
 * Process-wide singleton that stores the server-issued config and its version in preferences,
 * DES-encrypted with the key from Contacts and Base64-encoded. It reads them back by reversing the
 * two steps. The sound switch is stored as a plain boolean. Encryption and decryption failures are
 * logged and yield an empty string rather than an exception.
 */
package com.alipay.mobile.security.faceauth.config;

import android.content.Context;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.DESCoder;
import com.alipay.mobile.security.bio.utils.PreferenceHelper;

public class Config {

	public static Config _instance = null;

	private Config() {

	}

	/**
	 * Both the null check and the creation run under the class lock, so concurrent first calls
	 * share one instance.
	 */
	public static Config getInstance() {
		synchronized (Config.class) {
			if (_instance == null) {
				_instance = new Config();
			}
			return _instance;
		}
	}

	/**
	 * DES解密
	 */
	public String decrypt(String content) {
		String decryptContent = "";
		String key = Contacts.DETECT_FACE_DES_SEED;
		try {
			// Base64 is decoded first and then DES-decrypted; the resulting bytes become a String
			// using the platform default charset.
			decryptContent = new String(DESCoder.decryptMode(DESCoder.decryptBASE64(content), key));
		} catch (Exception e) {
			BioLog.e(e.toString());
		}
		return decryptContent;
	}

	/**
	 * DES加密
	 */
	public String encrypt(String content) {
		String encryptContent = "";
		String key = Contacts.DETECT_FACE_DES_SEED;
		try {
			// A null content throws inside the try, is logged, and the empty string is returned.
			encryptContent = DESCoder.encryptBASE64(DESCoder.encryptMode(content.getBytes(), key));
		} catch (Exception e) {
			BioLog.e(e.toString());
		}
		return encryptContent;
	}

	/**
	 * 获取服务器发放配置
	 */
	public String getServerConfig(Context context) {
		return decrypt(PreferenceHelper.getServerConfig(context));
	}

	/**
	 * 获取服务器配置版本
	 */
	public String getServerConfigVersion(Context context) {
		return decrypt(PreferenceHelper.getServerConfigVersion(context));
	}

	public boolean isSoundEnable(Context mContext) {
		return PreferenceHelper.getSoundEnable(mContext);
	}

	/**
	 * 缓存服务器的配置
	 */
	public void setServerConfig(Context context, String content) {
		String encrpter = encrypt(content);
		PreferenceHelper.setServerConfig(context, encrpter);
	}

	/**
	 * 缓存服务器的配置版本
	 */
	public void setServerConfigVersion(Context context, String content) {
		String encrpter = encrypt(content);
		PreferenceHelper.setServerConfigVersion(context, encrpter);
	}

	public void setSoundEnable(Context context, boolean enable) {
		PreferenceHelper.setSoundEnable(context, enable);
	}

}

package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.constants;

/**
 * 手环常量
 */
public class BraceletConstant {
	/** 缓存 deviceID 的 key*/
	public static final String BRACELET_DEVICEID_KEY = "bracelet_device";
	/** 缓存 IMEI 的 key*/
	public static final String BRACELET_IMEI_KEY = "bracelet_ALIPAY_SEC";
	/** 编码 UTF-8 */
	public static final String BYTE_ENCODING = "UTF-8";
}

package com.alipay.security.mobile.bracelet.config;

/**
 * Bracelet基本配置类
 */
public class BraceletConfig {

	/**
	 * 手环服务的最低版本
	 */
	public static final int MIN_BRACELET_SERVICE_VERSION = 4;
	/**
	 * 小米手环服务的最低版本
	 */
	public static final int MIN_BRACELET_XIAOMI_SERVICE_VERSION = 4;

}

package com.alipay.android.phone.discovery.o2ohome;

/**
 * 首页推荐区域的标题数据
 */
public class O2ORemoteInfo {
	/**
	 * icon地址
	 */
	public String iconUrl;
	
	/**
	 * 标题文字
	 */
	public String text;
	
	/**
	 * 跳转url
	 */
	public String jumpUrl;
}

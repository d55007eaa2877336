/*
 * Holds integer error codes for Wi-Fi flow logging, grouped by case label: C35 runs 1001–1004, C36
 * 1051–1054, C42 1101–1122, C53 1151–1154, and C58 has 1201. Within each group the codes are
 * consecutive, and no two groups share a value, so a code alone tells which case it belongs to.
 */
package com.alipay.android.phone.nfd.nfdservice.api.model.log;

public class LogErrorCode {

	/**
	 * C35.用户点击商户标识认证-特征检测-印前检测未通过
	 */
	public static final int UC_WIFI_C35_EC_1 = 1001;
	/**
	 * C35.用户点击商户标识认证-http请求-身份错误或超时
	 */
	public static final int UC_WIFI_C35_EC_2 = 1002;
	/**
	 * C35.用户点击商户标识认证-rpc-rpc 30001
	 */
	public static final int UC_WIFI_C35_EC_3 = 1003;
	/**
	 * This is the fourth C35 code and has no description; it stays below the C36 codes, which
	 * start at 1051.
	 */
	public static final int UC_WIFI_C35_EC_4 = 1004;
	/**
	 * C42.AP处于门店范围内，跳转登录页面-233-服务器配置错误
	 */
	public static final int UC_WIFI_C42_EC_1 = 1101;
	/**
	 * C42.AP处于门店范围内，跳转登录页面-234-http请求错误
	 */
	public static final int UC_WIFI_C42_EC_2 = 1102;
	/**
	 * C42.AP处于门店范围内，跳转登录页面-237-aone类型非法
	 */
	public static final int UC_WIFI_C42_EC_3 = 1103;
	/**
	 * C42.AP处于门店范围内，跳转登录页面-238-aone类型异常
	 */
	public static final int UC_WIFI_C42_EC_4 = 1104;
	/**
	 * C42 codes 1105 and 1106 have no description, and they keep the numbering consecutive between
	 * the described 1104 and 1107.
	 */
	public static final int UC_WIFI_C42_EC_5 = 1105;
	public static final int UC_WIFI_C42_EC_6 = 1106;
	/**
	 * C42.AP处于门店范围内，跳转登录页面-239-[根据语义返回非必填>>>自定义，如302跳轉失败]
	 */
	public static final int UC_WIFI_C42_EC_7 = 1107;
	/**
	 * The undescribed C42 codes continue one by one up to 1122, still below 1151, the first C53
	 * code.
	 */
	public static final int UC_WIFI_C42_EC_8 = 1108;
	public static final int UC_WIFI_C42_EC_9 = 1109;
	public static final int UC_WIFI_C42_EC_10 = 1110;
	public static final int UC_WIFI_C42_EC_11 = 1111;
	public static final int UC_WIFI_C42_EC_12 = 1112;
	public static final int UC_WIFI_C42_EC_13 = 1113;
	public static final int UC_WIFI_C42_EC_14 = 1114;
	public static final int UC_WIFI_C42_EC_15 = 1115;
	public static final int UC_WIFI_C42_EC_16 = 1116;
	public static final int UC_WIFI_C42_EC_17 = 1117;
	public static final int UC_WIFI_C42_EC_18 = 1118;
	public static final int UC_WIFI_C42_EC_19 = 1119;
	public static final int UC_WIFI_C42_EC_20 = 1120;
	public static final int UC_WIFI_C42_EC_21 = 1121;
	public static final int UC_WIFI_C42_EC_22 = 1122;
	/**
	 * C58.跳转中间页面
	 */
	public static final int UC_WIFI_C58_EC_1 = 1201;
	/**
	 * C53.跳转polar登录页
	 */
	public static final int UC_WIFI_C53_EC_1 = 1151;
	/**
	 * C53.跳转polar登录页
	 */
	public static final int UC_WIFI_C53_EC_2 = 1152;
	/**
	 * C53.跳转polar登录页
	 */
	public static final int UC_WIFI_C53_EC_3 = 1153;
	/**
	 * C53.跳转polar登录页
	 */
	public static final int UC_WIFI_C53_EC_4 = 1154;
	/**
	 * C36.点击登录
	 */
	public static final int UC_WIFI_C36_EC_1 = 1051;
	/**
	 * C36.点击登录-请求自有AP登录-rpc 失败
	 */
	public static final int UC_WIFI_C36_EC_2 = 1052;
	/**
	 * C36.点击登录-调用一个正常网络-失败
	 */
	public static final int UC_WIFI_C36_EC_3 = 1053;
	/**
	 * C36.点击登录-短信下发失败
	 */
	public static final int UC_WIFI_C36_EC_4 = 1054;
}

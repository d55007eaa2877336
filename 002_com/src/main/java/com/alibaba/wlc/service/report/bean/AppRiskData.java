package com.alibaba.wlc.service.report.bean;

/**
 * All numeric fields are primitives, so an unset level reads as 0, meaning safe.
 */
public class AppRiskData {
	/**
	 * 签名
	 */
	public String digest;
	/**
	 * 应用名称
	 */
	public String appName;
	/**
	 * 危险程度  (0: 安全   1:留意  2:有风险 3：高风险)
	 */
	public int level;
	/**
	 * 病毒名称
	 */
	public String virusName;
	/**
	 * 危险类型（0：安全软件 1：病毒）
	 */
	public int type;
	public boolean ctu;

	/**
	 * 包名
	 */
	public String pkgName;

	/**
	 * MD5
	 */
	public String md5;

	/**
	 * 安装时间戳
	 */
	public long install;
	
	/**
	 * 分数
     */
	public int score;
}

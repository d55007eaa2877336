package com.ali.user.mobile;

/**
 * 业务场景名称类
 *
 */
public class AppId {
	
	/**
	 * 登录AppId
	 */
	public static final String APP_LOGIN = "20000008";
	/**
	 * 注册AppId
	 */
	public static final String APP_REGISTER = "20000009";
	/**
	 * 账号绑定手机场景
	 */
	public static final String APP_BIND = "20000010";
	
	/**
	 * 忘记登录密码APPID
	 */
	public static final String APP_FORGET_LOGIN_PWD = "20000015";
	
	/**
	 * 忘记支付密码APPID
	 */
	public static final String APP_FORGET_PAY_PWD = "20000013";
	
	/**
	 * 修改登录密码APPID
	 */
	public static final String APP_MODIFY_LOGIN_PWD = "20000017";
	
	/**
	 * 修改支付密码APPID
	 */
	public static final String APP_MODIFY_PAY_PWD = "20000016";

}

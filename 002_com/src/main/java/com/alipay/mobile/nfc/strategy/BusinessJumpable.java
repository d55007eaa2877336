package com.alipay.mobile.nfc.strategy;

/**
 * 业务跳转判定接口
 */
public interface BusinessJumpable {
	/**
	 * 跳转到对应页面
	 */
	void jump();
	/**
	 * 未登录不跳转处理
	 */
	void onUnlogin();
}

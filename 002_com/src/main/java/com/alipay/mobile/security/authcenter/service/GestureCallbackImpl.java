/*
 * Passes the result of setting a gesture back to an AuthService. Whatever the flag says, it waits
 * briefly and then asks that service to unlock the gesture app.
 */
package com.alipay.mobile.security.authcenter.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.GestureCallBack;

class GestureCallbackImpl implements GestureCallBack {
	final AuthService authService;

	GestureCallbackImpl(AuthService authService) {
		super();
		this.authService = authService;
	}

	/**
	 * 内部接口的实现，用来接收设置手势密码结果
	 */
	public void onGestureResult(boolean flag) {
		LoggerFactory.getTraceLogger().debug("AuthServiceImpl", "设置手势回调，是否锁！");
		// 稍等片刻再通知解锁
		try {
			// Blocks the calling thread for 50 ms. An interruption only cuts the wait short and is
			// logged, and the unlock notice is still sent.
			Thread.sleep(50);
		} catch (InterruptedException e) {
			LoggerFactory.getTraceLogger().error("AuthServiceImpl", e);
		}
		authService.notifyUnlockGestureApp();
	}
}

/*
 * Lazily created singleton that implements UnifyAuthenticationService. Only getCMToken does work,
 * by running a new CMServiceImpl for each request, while getCUToken and getCTToken return null.
 * getCMToken blocks for up to the task timeout, so it rejects calls from the main thread.
 */
package com.alipay.mobile.android.unifyauthentication.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.UnifyAuthenticationService;
import com.alipay.mobile.android.unifyauthentication.carrier.CM.CMServiceImpl;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;

/**
 * 统一认证服务实现
 * 
 * 
 */
public class UnifyAuthenticationServiceImpl implements UnifyAuthenticationService {

	/**
	 * 单实例
	 */
	private static UnifyAuthenticationService instance = null;

	/**
	 * 构造函数
	 */
	private UnifyAuthenticationServiceImpl() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 初始化实例
	 */
	public static UnifyAuthenticationService getUnifyAuthenticationService() {
		// Double-checked creation: the outer check skips locking once the instance is set, and the
		// inner check stops two threads that both saw null from each creating an instance.
		if (null == instance) {
			synchronized (UnifyAuthenticationServiceImpl.class) {
				if (null == instance) {
					instance = new UnifyAuthenticationServiceImpl();
				}
			}
		}
		return instance;
	}

	/**
	 * 取移动token
	 * 
	 * @param context
	 *            需要传入用户的主进程
	 * @param config
	 *            可以不传参数
	 * @return String 移动token
	 */
	public String getCMToken(Context context, Bundle config) {
		// A match between the main Looper and this thread's Looper means the caller is on the UI
		// thread, where the blocking wait in fetchToken would stall it.
		if ((Looper.getMainLooper() == Looper.myLooper())!=false) {
			throw new RuntimeException("can not in main thread getCMToken");
		}
		String result = null;
		// A null context produces null and a debug log rather than an exception.
		if (context == null) {
			UnifyAuthLogger.debug("UnifyAuthenticationServiceImpl",
					"getCMToken context can not be null");
		} else {
			// A fresh CMServiceImpl per call keeps token, lock and timeouts separate between
			// concurrent requests.
			result = new CMServiceImpl().fetchToken(context, config);
		}
		return result;
	}

	/**
	 * 取联通token
	 * 
	 * @param context
	 *            需要传入用户的主进程
	 * @param config
	 *            可以不传参数
	 * @return 始终返回null
	 */
	public String getCUToken(Context context, Bundle config) {
		return null;
	}

	/**
	 * Like getCUToken, returns null for any arguments.
	 */
	public String getCTToken(Context context, Bundle config) {
		return null;
	}

}

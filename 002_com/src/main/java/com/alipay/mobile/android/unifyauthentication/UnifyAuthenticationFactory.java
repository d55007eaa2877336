/*
 * Static entry point that writes a debug line and returns the shared service instance from
 * UnifyAuthenticationServiceImpl.
 */
package com.alipay.mobile.android.unifyauthentication;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.impl.UnifyAuthenticationServiceImpl;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;

public class UnifyAuthenticationFactory {

	public UnifyAuthenticationFactory() {
		// Boolean.FALSE unboxes to false, so this body never runs; it only references
		// ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * 取得一个认证服务实例
	 */
	public static UnifyAuthenticationService getUnifyAuthenticationService() {
		
		UnifyAuthLogger.debug("UnifyAuthenticationFactory","getUnifyAuthenticationservice begin");
		// Delegates to the lazily created singleton, so every call returns the same object.
		return UnifyAuthenticationServiceImpl.getUnifyAuthenticationService();
	}

}

/*
 * Receives the SDK result, logs it with the token masked, and stores any token on the shared
 * CMServiceImpl. It then reports a behaviour event and wakes the thread blocked in fetchToken. The
 * notify also runs when the JSON is null, so a null result ends the wait early and leaves token
 * unchanged.
 */
package com.alipay.mobile.android.unifyauthentication.carrier.CM;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.android.unifyauthentication.utils.UnifyAuthLogger;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * 获取token的回调
 * 
 * 
 */
final class TokenCallback implements TokenListener {

	final CMServiceImpl service;

	TokenCallback(CMServiceImpl service) {
		this.service = service;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public final void onGetTokenComplete(JSONObject jObj) {
		String msg = null;
		if (null == jObj) {
			msg = "onGetTokenComplete jObj is null";
		} else {
			msg = jObj.toString();
			// 日志中隐藏token
			String rawToken = jObj.optString("token");
			// optString returns an empty string for a missing key, so masking applies only when a
			// token exists; e.g. {"token":"abc"} is logged as {"token":"***"}.
			if (rawToken.length() > 0) {
				msg = msg.replace(JSONObject.quote(rawToken), "\"***\"");
			}
		}
		UnifyAuthLogger.debug("CMServiceImpl", msg);
		if (null != jObj) {
			String token = "";
			// Only a present token key overwrites service.token; otherwise the field keeps its
			// value, which is null on a fresh service.
			if (jObj.has("token")) {
				token = jObj.optString("token");
				service.token = token;
			}
			// The result code, auth type and trace id become the three event params, and
			// logBehavior drops any that are empty.
			UnifyAuthLogger.logBehavior("UC-ZC-171206-02", "cmGetTokenCB", jObj
					.optString("resultCode"), jObj.optString("authType"), jObj
					.optString("traceId"));
		}

		try {
			// notifyAll has to hold the same monitor that fetchToken waits on, or it throws
			// IllegalMonitorStateException.
			synchronized (service.lock) {
				service.lock.notifyAll();
			}
		} catch (Throwable t) {
			UnifyAuthLogger.warn("CMServiceImpl", "onGetTokenComplete error",
					t);
		}
	}
}

/*
 * Starts the phone cashier to check a password and returns the resulting token through
 * AuthCallback. auth accepts either a JSON object, converted with fastjson, or a
 * PasswordTokenCreator, and builds a quoted key=value parameter string to boot the cashier service
 * with. The cashier's callback counts only result code 9000 as success and extracts the token from
 * the payment memo with getPwdTokenFromMemo; every other outcome ends in onFailure.
 */
package com.alipay.asset.common.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobilewealth.common.service.facade.result.pwd.PasswordTokenCreator;

import java.net.URLDecoder;

public final class PhoneCashierAuthUtil {

	/**
	 * Each cashier callback path calls exactly one of these, and callback is used without a null
	 * check.
	 */
	public interface AuthCallback {
		void onSuccess(String token);

		void onFailure();
	}

	public static final void auth(JSONObject o, final AuthCallback callback) {
		PasswordTokenCreator creator = null;
		if (o != null) {
			// A null object skips conversion, so the overload below sends all-empty parameters.
			creator = JSONObject.toJavaObject(o, PasswordTokenCreator.class);
		}
		auth(creator, callback);
	}
	
	public static final void auth(PasswordTokenCreator creator, final AuthCallback callback) {
		PhoneCashierServcie phoneCashierService = (PhoneCashierServcie) MicroServiceUtil.getMicroService(PhoneCashierServcie.class);
		StringBuilder params = new StringBuilder();
		if (creator == null) {
			params.append("uuid=\"\"").append("&extern_token=\"\"").append("&app_name=\"\"").append("&biz_type=\"\"")
					.append("&apiname=\"\"").append("&apiservice=\"\"").append("&tip=\"\"");
		} else {
			// Values are wrapped in double quotes and joined by &; externToken and tip become
			// empty when null, but the other fields are appended as they are, so a null uuid is
			// written as the text null.
			params.append("uuid=\"").append(creator.uuid).append("\"")
					.append("&extern_token=\"")
					.append(creator.externToken == null ? "" : creator.externToken).append("\"")
					.append("&app_name=\"").append(creator.appName).append("\"")
					.append("&biz_type=\"").append(creator.bizType).append("\"")
					.append("&apiname=\"").append(creator.apiName).append("\"")
					.append("&apiservice=\"").append(creator.apiService).append("\"")
					.append("&tip=\"").append(creator.tip != null ? creator.tip : "").append("\"");
			// auth_token_info is added only when it has non-blank content.
			if(StringUtils.isNotBlank(creator.authTokenInfo)){
				params.append("&auth_token_info=\"").append(creator.authTokenInfo).append("\"");
			}
		}
		// Tokens are left out of the log
		LoggerFactory.getTraceLogger().info("PhoneCashierAuthUtil",
				"boot cashier auth, apiname=" + (creator == null ? "" : creator.apiName));
		
		phoneCashierService.boot(params.toString(), new PhoneCashierCallback() {
			@Override
			public void onPaySuccess(PhoneCashierPaymentResult result) {
				// Any code other than 9000 on this path counts as failure, and a success memo
				// without a readable token yields an empty string.
				if (result.getResultCode() == 9000) {
					String token = getPwdTokenFromMemo(result.getMemo());
					callback.onSuccess(token);
				} else {
					callback.onFailure();
				}
			}

			@Override
			public void onPayFailed(PhoneCashierPaymentResult result) {
				// The monitor report tags failed payments with 2 and install failures with 1, so
				// the two can be told apart.
				LoggerFactory.getMonitorLogger().mtBizReport("PhoneCashierAuthUtil", "CALL_CASHIER_FAILED", "2", null);
				LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onPayFailed");
				callback.onFailure();
			}

			@Override
			public void onInstallFailed() {
				LoggerFactory.getMonitorLogger().mtBizReport("PhoneCashierAuthUtil", "CALL_CASHIER_FAILED", "1", null);
				LoggerFactory.getTraceLogger().warn("PhoneCashierAuthUtil", "onInstallFailed");
				callback.onFailure();
			}
		});
	}
	
	/**
	 * Decodes the memo as UTF-8 URL-encoded text, drops its first and last character and reads the
	 * token field from the JSON that remains; a decoded memo of the form x{"token":"t1"}x gives
	 * t1.
	 */
	public static String getPwdTokenFromMemo(String memo) {
		String pwdToken = "";
		if (!StringUtils.isEmpty(memo)) {
			String encoding = "UTF-8";
			try {
				memo = URLDecoder.decode(memo, encoding);
				memo = memo.substring(1, memo.length() - 1);
				JSONObject json = JSON.parseObject(memo);
				pwdToken = json.getString("token");
			} catch (Exception ignore) {
			}
		}
		// An empty or null memo, or an exception while decoding, trimming or parsing, leaves the
		// empty string as the result.
		return pwdToken;
	}
}

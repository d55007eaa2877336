/*
 * Authenticator callback that converts each response's result code to text with
 * AuthenticatorResponse.toString and writes it to the fingerprint info log, taking no other action
 * on the result.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.android.phone.seauthenticator.iotauth.authmanager.AuthenticatorManager;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

final class AuthResultCallback implements AuthenticatorManager.Callback {
	final IOTH5Plugin plugin;

	AuthResultCallback(IOTH5Plugin plugin2) {
		plugin = plugin2;
	}

	@Override
	public void onResult(AuthenticatorResponse response) {
		AuthenticatorLOG.fpInfo(new StringBuilder("auth result: ").append(AuthenticatorResponse.toString(response.getResult())).toString());
	}
}

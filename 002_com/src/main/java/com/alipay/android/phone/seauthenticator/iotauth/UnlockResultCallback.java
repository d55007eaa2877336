/*
 * Fingerprint unlock callback that logs each response's result code to the unlock log. It then
 * stores the response's auth info in the static IOTH5Plugin.fingerprintBase field, replacing any
 * earlier value.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.security.mobile.api.FingerprintUnlocker;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

final class UnlockResultCallback implements FingerprintUnlocker.AuthCallback {
	final IOTH5Plugin plugin;

	UnlockResultCallback(IOTH5Plugin plugin2) {
		plugin = plugin2;
	}

	@Override
	public void onResult(FingerprintUnlocker.AuthResponse nonBlockingResponse) {
		AuthenticatorLOG.log_unlock(new StringBuilder("resultCode: ").append(
            nonBlockingResponse.getResultCode()).toString());
		IOTH5Plugin.fingerprintBase = nonBlockingResponse.getAuthInfo();
	}
}

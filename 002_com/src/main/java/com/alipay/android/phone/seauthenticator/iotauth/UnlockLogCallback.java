/*
 * Fingerprint unlock callback that writes the result code of each response to the unlock log with
 * a "resultCode: " prefix and takes no further action.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.security.mobile.api.FingerprintUnlocker;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

final class UnlockLogCallback implements FingerprintUnlocker.AuthCallback {
	final IOTH5Plugin plugin;

	UnlockLogCallback(IOTH5Plugin plugin2) {
		plugin = plugin2;
	}

	@Override
	public void onResult(FingerprintUnlocker.AuthResponse nonBlockingResponse) {
		AuthenticatorLOG.log_unlock(new StringBuilder("resultCode: ").append(
            nonBlockingResponse.getResultCode()).toString());
	}
}

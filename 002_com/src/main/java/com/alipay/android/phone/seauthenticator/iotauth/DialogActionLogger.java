/*
 * Dialog action listener that writes each reported action code to the fingerprint info log with an
 * "action:" prefix and does nothing else with it.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import com.alipay.android.phone.seauthenticator.iotauth.recommend.IBiometricValidateDialog;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

final class DialogActionLogger implements IBiometricValidateDialog.IDialogActionListener {
	final IOTH5Plugin plugin;

	DialogActionLogger(IOTH5Plugin plugin2) {
		plugin = plugin2;
	}

	@Override
	public void onAction(int action) {
		AuthenticatorLOG.fpInfo(new StringBuilder("action:").append(action).toString());
	}
}

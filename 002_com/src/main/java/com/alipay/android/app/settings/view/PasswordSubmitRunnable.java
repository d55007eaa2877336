/*
 * Wraps the fragment's entered password in a "/setting/pwdcheck" action and dispatches it through
 * the fragment. An empty field returns early, so nothing is sent.
 */
package com.alipay.android.app.settings.view;

import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.json.JSONObject;

final class PasswordSubmitRunnable implements Runnable {
	final MspSettingsPwdInputFragment fragment;

	PasswordSubmitRunnable(MspSettingsPwdInputFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		JSONObject jsonobject = new JSONObject();
		jsonobject.put("encryptType", "RSA");
		// Simple passwords go under the key spwd and others under pwd. Either way the key sits in
		// a params object next to encryptType "RSA", giving
		// {"action":{"name":"/setting/pwdcheck"},"params":{"encryptType":"RSA","pwd":...}}.
		if (fragment.isSimplePassword) {
			if (TextUtils.isEmpty(fragment.passwordInput.getEditContent()))
				return;
			jsonobject.put("spwd", fragment.passwordInput.getEditContent());
		} else {
			if (TextUtils.isEmpty(fragment.passwordInput.getEditContent()))
				return;
			jsonobject.put("pwd", fragment.passwordInput.getEditContent());
		}
		FlybirdActionType flybirdactiontype = new FlybirdActionType();
		JSONObject jsonobject1 = new JSONObject(
				"{\"action\":{\"name\":\"/setting/pwdcheck\"}}");
		jsonobject1.put("params", jsonobject);
		flybirdactiontype.parse(jsonobject1);
		fragment.dispatchAction(flybirdactiontype);
	}
}

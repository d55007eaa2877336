/*
 * Preferences named push_sp_tp holding third-party push values such as token and principal id.
 * create returns a new instance on each call.
 */
package com.alipay.pushsdk.thirdparty;

import android.content.Context;

import com.alipay.pushsdk.util.PushPreferencesBase;

public class TPPushReference extends PushPreferencesBase {
	private TPPushReference(Context context) {
		super(context);
	}

	@Override
	public final String getPreferencesName() {
		return "push_sp_tp";
	}

	public static TPPushReference create(Context context) {
		return new TPPushReference(context);
	}

}

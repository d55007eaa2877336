/*
 * Lazily created singleton that keeps the first Context passed in and reads the SIM operator code
 * from the telephony system service.
 */
package com.cmic.sso.sdk.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class TelephonyInfo {
	private Context context;
	private static TelephonyInfo instance;

	private TelephonyInfo(Context c) {
		super();
		this.context = c;
	}

	public static final TelephonyInfo getInstance(Context context) {
		// getInstance has no locking, and later calls ignore their context argument.
		if(TelephonyInfo.instance == null) {
			TelephonyInfo.instance = new TelephonyInfo(context);
		}

		return TelephonyInfo.instance;
	}

	public final String getSimOperator2() {
		return ((TelephonyManager)this.context.getSystemService("phone")).getSimOperator();
	}
}

/* com.cmic.sso.sdk.util.TelephonyInfo */

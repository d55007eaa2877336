/*
 * Declares a framework application whose lifecycle callbacks do nothing and which names no entry
 * class, so creating, starting, stopping or destroying it changes no state.
 */
package com.alipay.android.phone.messageboxstatic;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;

public class MsgboxStaticApp extends ActivityApplication {

	public MsgboxStaticApp() {
		// never true; only references ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Always returns null, so no entry class name is supplied.
	 */
	public String getEntryClassName() {
		return null;
	}

	// ------------ lifecycle callback  --------------

	protected void onCreate(Bundle bundle) {
	}

	protected void onDestroy(Bundle bundle) {
	}

	protected void onRestart(Bundle bundle) {
	}

	protected void onStart() {
	}

	protected void onStop() {
	}
}

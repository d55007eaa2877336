/*
 * Micro-application entry that does its only work in onStart, where it launches the CleanUI
 * activity through the micro application context. The other lifecycle hooks are empty, and
 * getEntryClassName returns null.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;

public class CleanApp extends ActivityApplication {

	@Override
	protected void onCreate(Bundle bundle) {
	}

	@Override
	protected void onDestroy(Bundle bundle) {
	}

	@Override
	protected void onRestart(Bundle bundle) {
	}

	@Override
	protected void onStart() {
		Intent i = new Intent(AlipayApplication.getInstance().getApplicationContext(), CleanUI.class);
		getMicroApplicationContext().startActivity(this, i);
	}

	@Override
	protected void onStop() {
	}

	@Override
	public String getEntryClassName() {
		return null;
	}
}

/*
 * A runnable that points an already-filled intent at the throttle screen activity and starts it
 * over the top running app.
 */
package com.alipay.mobile.base.scene.impl;

import android.content.Intent;

final class ThrottleFlowLauncher implements Runnable {
	final UserSceneServiceImpl owner;
	private final Intent intent;

	ThrottleFlowLauncher(UserSceneServiceImpl owner, Intent intent) {
		this .owner=owner;
		this.intent = intent;
	}

	@Override
	public final void run() {
		// The intent arrives from processRpcControl carrying the wait time and the optional
		// display extras, so only its target class is set here.
		intent.setClassName(owner.getMicroApplicationContext().getApplicationContext(), "com.alipay.mobile.base.scene.ui.ThrottleFlowActivity");
		owner.getMicroApplicationContext().startActivity(owner.getMicroApplicationContext().findTopRunningApp(), intent);
	}
}

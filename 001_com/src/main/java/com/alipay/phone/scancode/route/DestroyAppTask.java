/*
 * Runnable that destroys the given application when run, so destruction can be posted as a task
 * rather than done inline.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;

/** Task to destroy app asynchronously. */
final class DestroyAppTask implements Runnable {
	final CodeRouter owner;
	final ActivityApplication app;

	DestroyAppTask(CodeRouter owner, ActivityApplication app) {
		this.owner = owner;
		this.app = app;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		// The application was fixed at construction.
		app.destroy(null);
	}
}

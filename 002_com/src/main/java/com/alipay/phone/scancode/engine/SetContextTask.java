/*
 * Posted by init to store the context and callback factory on the handler thread, so that engine
 * registrations and beeps queued after it can use them.
 */
package com.alipay.phone.scancode.engine;

import android.content.Context;

final class SetContextTask implements Runnable {

	final EngineController controller;

	final Context context;

	final ResultCallbackFactory callbackFactory;

	SetContextTask(EngineController controller, Context context, ResultCallbackFactory callbackFactory) {
		this.controller = controller;
		this.context = context;
		this.callbackFactory = callbackFactory;
	}

	public void run() {
		controller.context = context;
		controller.callbackFactory = callbackFactory;
	}
}

/*
 * Empty task posted by EngineController.flush; it does no work and only marks a point in the
 * handler queue.
 */
package com.alipay.phone.scancode.engine;

final class NoopTask implements Runnable {

	final EngineController controller;

	NoopTask(EngineController controller) {
		this.controller = controller;
	}

	public void run() {
		// noop
	}

}

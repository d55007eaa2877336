/*
 * Runnable that switches scanning off on the controller's scan service; controller.service must
 * already be set when it runs.
 */
package com.alipay.phone.scancode.engine;

final class DisableScanTask implements Runnable {

	final EngineController controller;

	DisableScanTask(EngineController controller) {
		this.controller = controller;
	}

	public void run() {
		controller.service.setScanEnable(false);
	}

}

/*
 * Runnable that switches scanning on on the controller's scan service; controller.service must
 * already be set when it runs.
 */
package com.alipay.phone.scancode.engine;

final class EnableScanTask implements Runnable {

	final EngineController controller;

	EnableScanTask(EngineController controller) {
		this.controller = controller;
	}

	public void run() {
		controller.service.setScanEnable(true);
	}

}

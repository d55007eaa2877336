/*
 * Posted by setService to store the scan service on the handler thread, where the scan-enable,
 * scan-type and registration tasks read it.
 */
package com.alipay.phone.scancode.engine;

import com.alipay.mobile.bqcscanservice.BQCScanService;

final class SetServiceTask implements Runnable {

	final EngineController controller;

	final BQCScanService service;

	SetServiceTask(EngineController controller, BQCScanService service) {
		this.controller = controller;
		this.service = service;
	}

	public void run() {
		controller.service = service;
	}
}

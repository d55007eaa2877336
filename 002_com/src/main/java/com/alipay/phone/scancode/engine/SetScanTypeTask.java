/*
 * Tells the controller's scan service which scan type to use by its code; SetServiceTask must have
 * run before this task.
 */
package com.alipay.phone.scancode.engine;

import com.alipay.mobile.scan.ui.ScanType;

public final class SetScanTypeTask implements Runnable {

	final EngineController controller;

	final ScanType scanType;

	public SetScanTypeTask(EngineController controller, ScanType scanType) {
		this.controller = controller;
		this.scanType = scanType;
	}

	public void run() {
		controller.service.setScanType(scanType.getCode());
	}
}

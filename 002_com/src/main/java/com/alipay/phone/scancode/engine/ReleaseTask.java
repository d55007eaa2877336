/*
 * Clears the controller's context and callback factory and releases its MediaPlayer. Later beep
 * and registration tasks then do nothing until init sets both fields again.
 */
package com.alipay.phone.scancode.engine;

public final class ReleaseTask implements Runnable {

	final EngineController controller;
	
	public ReleaseTask(EngineController controller) {
		this.controller = controller;
	}
	
	public void run() {
		controller.context = null;
		controller.callbackFactory = null;
		if (controller.player != null) {
			controller.player.release();
			controller.player = null;
		}
	}

}

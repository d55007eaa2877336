package com.alipay.mobile.scan.util;

final class ZoomStepTask implements Runnable {
	final ZoomController controller;
	final int step;
	final int totalZoom;
	
	ZoomStepTask(ZoomController controller, int step, int totalZoom) {
		this.controller = controller;
		this.step = step;
		this.totalZoom = totalZoom;
	}

	// Raises the zoom in ten equal steps, then clears the zooming flag.
	public final void run() {
		if (this.step < 10) {
			// With no fragment the chain stops here, and no further step is scheduled.
			if (this.controller.fragment != null) {
				// The per-step size is truncated to an int before multiplying. For totalZoom 25,
				// each step is 2, so zoom goes 2, 4 … 20.
				this.controller.fragment.setZoom((int) (totalZoom * 1.0F / 10.0F) * (step + 1));
				this.controller.scheduleZoomStep(step + 1, totalZoom);
			}
		} else {
			this.controller.zooming = false;
		}
	}
}

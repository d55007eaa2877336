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
				// Each step takes its share of the total, truncated to an int. For totalZoom 25,
				// zoom goes 2, 5 … 25.
				this.controller.fragment.setZoom((int) (totalZoom * (step + 1) / 10.0F));
				this.controller.scheduleZoomStep(step + 1, totalZoom);
			}
		} else {
			this.controller.zooming = false;
		}
	}
}

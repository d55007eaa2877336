/*
 * Runs a stepped zoom on the main thread. scheduleZoomStep posts a ZoomStepTask after 20 ms
 * through a shared main-looper Handler, and each task posts the next. Starting from step 0,
 * zooming is cleared after about 220 ms.
 */
package com.alipay.mobile.scan.util;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.scan.ui.BaseScanFragment;

public final class ZoomController {
	public BaseScanFragment fragment;
	public volatile boolean zooming;
	private static Handler mainHandler;
	private final int maxSteps;
	
	public ZoomController(BaseScanFragment fragment) {
		this.maxSteps = 10;
		this.fragment = fragment;
	}

	public final void scheduleZoomStep(int step, int totalZoom) {
		mainHandler.postDelayed(new ZoomStepTask(this, step, totalZoom), 20L);
	}

	static {
		ZoomController.mainHandler = new Handler(Looper.getMainLooper());
	}
}

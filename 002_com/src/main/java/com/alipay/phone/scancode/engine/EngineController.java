/*
 * Sends engine operations through one background HandlerThread. Each public method posts a task
 * object that reads or writes this controller's package-private fields on that thread, and the
 * tasks run one at a time in the order they were posted. setService and init must therefore be
 * posted before registerEngine, enableScan or disableScan. Otherwise registration returns early
 * without a callback factory, and the scan tasks dereference a null service.
 */
package com.alipay.phone.scancode.engine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.alipay.mobile.bqcscanservice.BQCScanService;
import com.alipay.mobile.scan.ui.ScanType;

public final class EngineController {

	public HandlerThread	thread;

	public Handler			handler;

	MediaPlayer		player;

	Context			context;

	ResultCallbackFactory callbackFactory;

	BQCScanService	service;

	public EngineController() {
		// The thread is started here so its looper exists before the Handler below is bound to it.
		thread = new HandlerThread("Scan-Recognized", Process.THREAD_PRIORITY_URGENT_AUDIO);
		thread.start();
		handler = new Handler(thread.getLooper());
	}

	public void setService(BQCScanService service) {
		handler.post(new SetServiceTask(this, service));
	}

	public void registerEngine(ScanType scanType) {
		handler.post(new RegisterEngineTask(this, scanType));
	}

	public void init(Context context, ResultCallbackFactory callbackFactory) {
		handler.post(new SetContextTask(this, context, callbackFactory));
	}

	public void enableScan() {
		handler.post(new EnableScanTask(this));
	}
	
	public void disableScan() {
		handler.post(new DisableScanTask(this));
	}
	
	/**
	 * Posts an empty task, which runs only after every task already in the FIFO queue has
	 * finished.
	 */
	public void flush() {
		handler.post(new NoopTask(this));
	}
}

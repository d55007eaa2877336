/*
 * Runnable for service teardown. It unregisters the step sensor and flushes pending step records,
 * logging any failure, then flushes the log context, asks for the pedometer logs to be uploaded
 * and finally resets the start reason to null.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 完成APExtStepService销毁时的清理工作
 */
final class ServiceDestroyTask implements Runnable{
	
	final APExtStepService service;
	
	ServiceDestroyTask(APExtStepService service) {
		this.service = service;
	}

	@Override
	public final void run() {
		try {
			// Unregistering before flush2 stops new sensor events from adding records while the
			// buffer is written out.
			APStepProcessor.getInstance(service).unregister();
			APExtStepManager.getInstance(service).flush2();
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", "onDestroy error", t);
		}
		
		LoggerFactory.getTraceLogger().info("PedoMeter", "APExtStepService#onDestroy");
		
    	// The log flushes and the start reason reset sit outside the try, so they run even when
    	// unregister or flush2 throws.
    	LoggerFactory.getLogContext().flush("applog", false);
    	LoggerFactory.getLogContext().flush(null, false);
    	LoggerFactory.getLogContext().uploadAfterSync("pedometer");
    	APExtStepService.startReason = null;
	}
	
}

/*
 * Runnable that flushes the logAppender's applog buffer and then its trafficLog buffer, passing
 * true to each flush.
 */
package com.alipay.mobile.common.logging;

final class LogFlushTask implements Runnable{

	final LogContextImpl context;
	
	LogFlushTask(LogContextImpl context) {
		this.context = context;
	}
	
	@Override
	public final void run() {
		this.context.logAppender.flush("applog", true);
		this.context.logAppender.flush("trafficLog", true);
	}

}

/*
 * Runnable that dumps the applog and then the trafficLog logs through LogContextImpl, at most once
 * per tag. It keeps the last dumped tag in LoggingSPCache under LogDumpTag.
 */
package com.alipay.mobile.common.logging;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.LoggingSPCache;

final class LogDumpTask implements Runnable{

	final LogContextImpl context;
	final String tag;
	
	LogDumpTask(LogContextImpl context, String tag) {
		this.context = context;
		this.tag = tag;
	}
	
	@Override
	public final void run() {
		String lastDumpTag = LoggingSPCache.getInstance().getString("LogDumpTag", null);
		// A tag equal to the stored one returns at once, so no dump runs.
		if(lastDumpTag != null && lastDumpTag.equals(tag)) {
			
			return;
		}else {
			
			// The tag is committed before dumping, so a dump that fails still counts as done for
			// this tag.
			LoggingSPCache.getInstance().putStringCommit("LogDumpTag", tag);
		}
		
		try {
			this.context.dumpLog("applog");
		} catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LogContext", e);
		}
		
		// Each dump has its own try block, so an applog failure is logged and trafficLog is still
		// dumped.
		try {
			this.context.dumpLog("trafficLog");
		} catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LogContext", e);
		}
	}

}

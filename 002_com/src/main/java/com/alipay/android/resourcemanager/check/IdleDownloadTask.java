/*
 * Runnable queued as an idle task by ResourceCheckStarter. It downloads pending tasks with the
 * starter's application context, then clears the starter's shared flags.
 */
package com.alipay.android.resourcemanager.check;

import com.alipay.android.resourcemanager.ResourcePreDownloader;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class IdleDownloadTask implements Runnable {
	final ResourceCheckStarter starter;
	
	IdleDownloadTask(ResourceCheckStarter starter) {
		this.starter = starter;
	}

	@Override
	public final void run() {
		LoggerFactory.getTraceLogger().debug("ResourcePreDownloader", 
		    "doDownloadTask"); 
		ResourcePreDownloader.downloadPendingTasks(starter.context.getApplicationContext());
		// Clears the idle-queued, starting and syncing flags so a later trigger can run another
		// check.
		ResourceCheckStarter.reset();
	}

}

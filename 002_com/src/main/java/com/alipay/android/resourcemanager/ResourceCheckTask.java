/*
 * Runnable that, when run, gets the ResourceCheckStarter instance for argument 4 and starts its
 * check.
 */
package com.alipay.android.resourcemanager;

import com.alipay.android.resourcemanager.check.ResourceCheckStarter;

final class ResourceCheckTask implements Runnable {
	final ResourcePreDownloadServiceImpl serviceImpl;

	ResourceCheckTask(ResourcePreDownloadServiceImpl serviceimpl) {
		this.serviceImpl = serviceimpl;
	}

	public final void run() {
		ResourceCheckStarter checker = ResourceCheckStarter.getInstance(4);
		checker.start();
	}
}

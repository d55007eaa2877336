/*
 * Clears the HTTP cache wherever this runnable is executed, then posts the reload step to the main
 * thread. The activity and page are package-visible so that ReloadAfterCacheClearTask can read
 * them.
 */
package com.alipay.mobile.nebulabiz;

import android.app.Activity;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;
import com.alipay.mobile.nebula.util.H5Utils;

final class HttpCacheClearTask implements Runnable {
	HttpCacheClearTask(H5NetworkRepairPlugin plugin, H5HttpCacheProvider cacheProvider, Activity activity, H5Page page) {
		this.plugin = plugin;
		this.cacheProvider = cacheProvider;
		this.activity = activity;
		this.page = page;
	}

	private final H5NetworkRepairPlugin plugin;
	private final H5HttpCacheProvider cacheProvider;
	final Activity activity;
	final H5Page page;

	public final void run() {
		// The cache is cleared before the main-thread step is posted, so the reload sees the
		// cleared cache.
		cacheProvider.cleanHttpCache();
		H5Utils.runOnMain(new ReloadAfterCacheClearTask(this));
	}
}

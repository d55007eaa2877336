/*
 * Clears the H5 HTTP cache when the cache cleaner calls it. It fetches the H5 service from the
 * launcher's micro-application context, asks that service's provider manager for the HTTP cache
 * provider, and returns the long value that the provider's clean call gives back.
 */
package com.alipay.mobile.nebulabiz.cache;

import com.alipay.mobile.common.cleancache.CacheCleanerService.CleanExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;
import com.alipay.mobile.nebula.util.H5Log;

public class H5CleanHttpCache implements CleanExecutor {
	private static String TAG = "H5CleanHttpCache";

	@Override
	public long executeClean() {
		H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
				.getExtServiceByInterface(H5Service.class.getName());
		H5HttpCacheProvider httpCacheProvider = null;
		if(h5Service != null){
			httpCacheProvider = (H5HttpCacheProvider) h5Service.getProviderManager().getProvider(H5HttpCacheProvider.class.getName());
		}
		// Stays 0 if either lookup comes back null.
		long flag = 0;
		if (httpCacheProvider == null) {
			H5Log.e(TAG, "http clean cache not implement");
		} else {
			flag = httpCacheProvider.cleanHttpCache();
		}
		return flag;
	}
}

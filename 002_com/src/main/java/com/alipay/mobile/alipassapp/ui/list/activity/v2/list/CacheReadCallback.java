/*
 * Takes the result of reading the offers list from disk cache, draws any cached
 * GroupPassListResult at once, then asks the activity to locate the user whether or not a cache
 * was found.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import com.alipay.android.phone.o2o.o2ocommon.util.DiskCacheHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;

final class CacheReadCallback implements DiskCacheHelper.ReadJsonNotify {

	final BaseOffersListActivity activity;

	CacheReadCallback(BaseOffersListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void readJsonResult(Object cacheObject) {
		GroupPassListResult result = (GroupPassListResult) cacheObject;
		activity.mLogger.debug("Read disk cache returned");
		if (result != null) {
			activity.mLogger.debug("Has cache,render it.");
			// The true flag marks this draw as coming from cache, while GroupPassListCallback
			// passes false for fresh RPC data.
			activity.doRenderActivity(result, true);
		} else {
			activity.mLogger.debug("No cache.");
		}

		// Whether or not a cache was found, locate the user next
		activity.locate();
	}
	
}

/*
 * Runs on the UI thread after the disk read. It renders the cached data when present and then
 * calls locate in both cases, so location is requested whether or not a cache existed.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;

final class RenderCacheTask implements Runnable {
	final GroupPassInfoResult result;
	final DiskReadCallback owner;

	RenderCacheTask(DiskReadCallback odc,
			GroupPassInfoResult groupPassInfoResult) {
		owner = odc;
		result = groupPassInfoResult;
	}

	@Override
	public final void run() {
		owner.activity.mLogger.logDebug("Read disk cache returned");
		if (result != null) {
			owner.activity.mLogger.logDebug("Has cache,render it.");
			owner.activity.renderContent(result);
		} else {
			owner.activity.mLogger.logDebug("No cache.");
		}
		owner.activity.locate();
	}

}
